package u;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Capture session: state j (see u.x_2) under lock a_3, surfaces g by handle h, stages c, state holder d. */
public final class e0_2 {
    public final Object a_3 = new Object();
    public int j;
    public final Map g = new HashMap();
    public final List h;
    public final d0_2 c;
    public final E0_2 d;
    public boolean s;
    public final Map m = new HashMap();
    public Object r;

    public e0_2(List handles, d0_2 stages, E0_2 stateHolder, int state) {
        this.h = handles;
        this.c = stages;
        this.d = stateHolder;
        // Stored as state + 1, so 0 in j means no state yet; see u.x_2.
        p(state);
    }

    public void p(int state) {
        j = state + 1;
    }

    /** Declarations whose outputs are built together. */
    public static List h(List outputs) {
        // A new list, so changing the result leaves outputs untouched.
        return new ArrayList(outputs);
    }

    /** Output configuration per prepared declaration. */
    public static Map d(List prepared, Map surfaces) {
        // Keyed by declaration: equal declarations share one entry, and the later one wins.
        Map outputs = new HashMap();
        for (Object declaration : prepared) {
            // The surface is looked up by each declaration's a, so surfaces must already hold an
            // entry for it.
            Surface surface = (Surface) surfaces.get(((G.k_2) declaration).a);
            outputs.put(declaration, new w.i_2(new w.OutputConfig(new OutputConfiguration(surface))));
        }
        return outputs;
    }

    /** Output configuration for the declaration's surface, on the physical camera if one is named. */
    public w.i_2 g(G.k_2 declaration, Map surfaces, String physicalCameraId) {
        OutputConfiguration output = new OutputConfiguration((Surface) surfaces.get(declaration.a));
        // Without an id the output stays on the logical camera.
        if (physicalCameraId != null) {
            output.setPhysicalCameraId(physicalCameraId);
        }
        return new w.i_2(new w.OutputConfig(output));
    }
}
