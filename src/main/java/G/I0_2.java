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

    public I0_2(ArrayList a, List d, P_2 g, int h, InputConfiguration i) {
        this.a = a;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
