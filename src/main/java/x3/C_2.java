package x3;

import java.util.Collections;
import java.util.List;

/** Static helpers: q asserts a condition, u wraps a success reply. */
public final class C_2 {
    public static void q(String format, boolean condition, Object... args) {
        if (!condition) {
            // The message is formatted only on failure. AssertionError is an Error, so catch
            // (Exception) does not stop it.
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    public static List u(Object value) {
        // An immutable one-element list: add or set throws UnsupportedOperationException.
        return Collections.singletonList(value);
    }
}
