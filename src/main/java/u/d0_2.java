package u;

import android.hardware.camera2.CameraCaptureSession;
import java.util.List;

/** Stage list (kind 1 a list of stages, kind 2 a chain of stages): a(..) tells each stage in order. */
public final class d0_2 implements B0 {
    public final List items;

    public d0_2(int kind, List items) {
        this.items = items;
    }

    /**
     * Stages run in list order on the caller's thread. An element that is not a B0, or a stage
     * that throws, stops the stages after it.
     */
    @Override
    public void a(CameraCaptureSession session) {
        for (Object stage : items) {
            ((B0) stage).a(session);
        }
    }
}
