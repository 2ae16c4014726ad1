package audio;

/** Failure of the audio source. */
public class SourceException extends Exception {
    /**
     * Carries a message only; no cause is kept.
     */
    public SourceException(String message) {
        super(message);
    }
}
