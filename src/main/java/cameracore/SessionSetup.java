package cameracore;

/** Set-up of a session: its capture configuration. */
public class SessionSetup {
    public final CaptureConfig captureConfig;

    /**
     * The capture config is kept by reference and is never replaced.
     */
    public SessionSetup(CaptureConfig captureConfig) {
        this.captureConfig = captureConfig;
    }
}
