package f4;

import android.hardware.camera2.CaptureResult;

/** Check of a capture result: whether auto-exposure has reached a settled state. */
public class j_2 {
    /**
     * kind is stored but a() never reads it.
     */
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    /** True when the AE state is converged, flash-required or locked. */
    public boolean a(CaptureResult result) {
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        // A result with no AE state counts as not settled.
        return ae != null && (ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
            || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED || ae == CaptureResult.CONTROL_AE_STATE_LOCKED);
    }
}
