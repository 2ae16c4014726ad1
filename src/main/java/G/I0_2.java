package G;

import android.hardware.camera2.params.InputConfiguration;
import java.util.ArrayList;
import java.util.List;

/** Session config: output declarations a, session stages d, repeating config g, session type h, input i. */
public final class I0_2 {
    public final ArrayList a;
    public final List d;
    public final P_2 g;
    public final int h;
    public final InputConfiguration i;

    /**
     * outputs and sessionStages are kept as the same lists, not copied, so later changes to them
     * show here.
     */
    public I0_2(ArrayList outputs, List sessionStages, P_2 repeatingConfig, int sessionType, InputConfiguration inputConfiguration) {
        this.a = outputs;
        this.d = sessionStages;
        this.g = repeatingConfig;
        this.h = sessionType;
        this.i = inputConfiguration;
    }
}
