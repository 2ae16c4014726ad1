package checks;

/** State checks that fail with IllegalStateException. */
public class ResultFactory {
    /**
     * The message is evaluated by the caller even when the condition holds.
     */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
