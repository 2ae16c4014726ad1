package n3;

/** Session-start event: session id and start time in microseconds. */
public class P_2 {
    public final String sessionId;
    /**
     * Microseconds, as written to eventTimestampUs by the encoder.
     */
    public final long timestampUs;

    public P_2(String sessionId, long timestampUs) {
        this.sessionId = sessionId;
        this.timestampUs = timestampUs;
    }
}
