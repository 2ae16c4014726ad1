package app.analytics;

/** A measurement flag and its default value. */
public final class FlagKeys {
    // Twelve hours, in milliseconds.
    public static final FlagKeys DEFERRED_DEEP_LINK_WINDOW = new FlagKeys(43200000L);
    public final long defaultValue;

    /**
     * Holds only a default, which AppConfig.getLong returns.
     */
    public FlagKeys(long defaultValue) {
        this.defaultValue = defaultValue;
    }
}
