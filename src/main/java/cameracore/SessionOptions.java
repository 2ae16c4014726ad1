package cameracore;

/** Options of one capture session. */
public class SessionOptions {
    /**
     * Holds no state, so instances differ only by identity.
     */
    public SessionOptions() {
    }
}
