package app.transport;

/** Callback object bound to the config handler that created it. */
public class ConfigApiCallback {
    public final ConfigApiHandler handler;

    /**
     * Bound for its whole life to the handler given here.
     */
    public ConfigApiCallback(ConfigApiHandler handler) {
        this.handler = handler;
    }
}
