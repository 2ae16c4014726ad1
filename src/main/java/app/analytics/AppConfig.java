package app.analytics;

/** Measurement configuration: a flag that no server value overrides answers its default. */
public final class AppConfig {
    /**
     * Returns the key's default, for example twelve hours for DEFERRED_DEEP_LINK_WINDOW.
     */
    public long getLong(String appId, FlagKeys key) {
        return key.defaultValue;
    }
}
