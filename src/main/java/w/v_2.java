/*
 * Builds a camera2 SessionConfiguration from a session type, a list of output holders, an executor
 * and a state callback, then wraps it in SessionConfig.
 */
package w;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Session configuration of type, outputs (w.i_2), executor and state callback. */
public final class v_2 {
    public final SessionConfig a;

    public v_2(int sessionType, List outputs, Executor executor, u.V_2 callback) {
        List<OutputConfiguration> configs = new ArrayList<>();
        for (Object output : outputs) {
            // Each element must be a w.i_2; the cast throws otherwise, and its OutputConfig's
            // inner OutputConfiguration is what the platform receives.
            configs.add(((i_2) output).a.a);
        }
        a = new SessionConfig(new SessionConfiguration(sessionType, configs, executor, callback));
    }
}
