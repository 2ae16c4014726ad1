package u;

import android.hardware.camera2.CaptureRequest;

/** Focus and metering control: AE precapture trigger (e) and its cancel after the capture (b). */
public class FocusControl {
    private final n_2 control;

    public FocusControl(n_2 control) {
        this.control = control;
    }

    /** Applies the AE precapture trigger on the control's executor, then completes the completer. */
    public void e(h0.i_2 completer) {
        control.c.execute(() -> {
            // The trigger is set and applied on the control's executor before the completer
            // finishes.
            control.options.put(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            control.g();
            // Completes with null only after g returns, so waiters run after the trigger is
            // applied.
            completer.b(null);
        });
    }

    /** Post-capture step: cancels the AE precapture trigger. */
    public void b() {
        // Runs on the calling thread, unlike e, which posts to the executor.
        control.options.put(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        control.g();
    }
}
