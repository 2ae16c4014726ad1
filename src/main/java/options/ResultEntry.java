package options;

import cameracore.CaptureOutcome;

/** A capture result waiting to be matched. */
public class ResultEntry {
    /**
     * The result is kept as passed until it is matched.
     */
    public final CaptureOutcome result;

    public ResultEntry(CaptureOutcome result) {
        this.result = result;
    }
}
