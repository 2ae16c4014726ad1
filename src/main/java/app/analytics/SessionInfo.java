package app.analytics;

/** The current measurement session, named by its start time. */
public final class SessionInfo {
    public final long id;

    /**
     * The start time in milliseconds, taken from System.currentTimeMillis().
     */
    public SessionInfo(long id) {
        this.id = id;
    }
}
