package bundle;

import clock.TimePoint;

/** A snapshot version: the time point it was taken. */
public class Version {
    public final TimePoint timestamp;

    /**
     * Keeps the time point as given.
     */
    public Version(TimePoint timestamp) {
        this.timestamp = timestamp;
    }
}
