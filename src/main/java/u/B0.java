package u;

import android.hardware.camera2.CameraCaptureSession;

/** Capture stage told when the session is configured. */
public interface B0 {
    /**
     * Called with the session once it is configured.
     */
    void a(CameraCaptureSession session);
}
