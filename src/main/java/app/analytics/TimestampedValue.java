package app.analytics;

/**
 * Immutable holder of a string value with its timestamp and an enabled flag.
 */
public final class TimestampedValue {
    public final boolean enabled;
    public final long timestamp;
    public final String value;

    public TimestampedValue(long j, String str, boolean z) {
        this.value = str;
        this.enabled = z;
        this.timestamp = j;
    }
}
