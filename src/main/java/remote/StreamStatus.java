package remote;

/** End state of a stream. */
public enum StreamStatus {
    /**
     * The only value; close records it as the stream's state.
     */
    Error
}
