package cameracore;

/** Receives capture events; the base ignores them. */
public abstract class CaptureCallback {
    /**
     * The defaults are empty, so subclasses override only the events they need.
     */
    public void onCaptureCompleted(int requestId, CaptureOutcome result) {
    }

    public void onCaptureFailed(int requestId) {
    }
}
