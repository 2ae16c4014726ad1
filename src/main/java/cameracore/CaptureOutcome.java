package cameracore;

/** Result of one capture: the key it is matched by and its flash state (1 UNKNOWN, 2 NONE, 3 READY, 4 FIRED). */
public interface CaptureOutcome {
    long getKey();

    /**
     * Codes start at 1, so subtract one before indexing an ordinal array.
     */
    int getFlashState();
}
