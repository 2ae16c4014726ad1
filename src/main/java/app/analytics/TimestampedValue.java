/*
 * Immutable holder pairing a string value with a timestamp and an enabled flag.
 */
package app.analytics;

public final class TimestampedValue {
    public final boolean enabled;
    public final long timestamp;
    public final String value;

    public TimestampedValue(long timestamp, String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
