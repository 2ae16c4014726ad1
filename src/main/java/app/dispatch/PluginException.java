package app.dispatch;

/** Error raised by one attempt of a pipeline. */
public class PluginException extends Exception {
    /**
     * Carries a message only; no cause is attached.
     */
    public PluginException(String message) {
        super(message);
    }
}
