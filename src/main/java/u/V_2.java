package u;

import android.hardware.camera2.CameraCaptureSession;

/** Session state callback (kind 1): completes the holder's open future and tells its stages. */
public final class V_2 extends CameraCaptureSession.StateCallback {
    public final E0_2 holder;

    public V_2(int kind, E0_2 holder) {
        this.holder = holder;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // The holder's stages are told before the future completes, so code waiting on the future
        // finds them already updated with this session.
        holder.f.a(session);
        holder.Y.complete(0, session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        // Failure completes the same future with an exception instead of a session, and the stages
        // are not told.
        holder.Y.complete(1, new IllegalStateException("Capture session configuration failed"));
    }
}
