package clock;

/** A point in time as seconds and nanoseconds. */
public class TimePoint {
    public final long seconds;
    public final int nanos;

    /**
     * No range check is made: nanos is stored as given, even when negative or over a second.
     */
    public TimePoint(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
