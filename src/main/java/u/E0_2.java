package u;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import java.util.List;

/** Session state holder: stages f, executor d; o(..) opens the session and Y completes with it. */
public final class E0_2 {
    public final J.l_2 d;
    public d0_2 f;
    public h0.l_2 Y;

    public E0_2(J.l_2 executor) {
        this.d = executor;
    }

    public i2.c_2 o(CameraDevice device, w.v_2 config, List surfaces) {
        // Each call replaces Y with a fresh completer; earlier callers keep the one they got.
        Y = new h0.l_2();
        try {
            device.createCaptureSession(config.a.a);
        } catch (CameraAccessException e) {
            // An access failure completes Y at once; on success it stays pending here.
            Y.complete(1, e);
        }
        return Y;
    }
}
