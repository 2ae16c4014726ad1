/*
 * Holds options keyed by option key. a(..) freezes a copy of a bundle, and K(..) reads a key with
 * a default.
 */
package G;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Options bundle Y (option key to value). */
public class u0_2 {
    public final Map Y;

    public u0_2(Map options) {
        this.Y = options;
    }

    /** Immutable copy. */
    public static u0_2 a(u0_2 src) {
        return new u0_2(Collections.unmodifiableMap(new HashMap(src.Y)));
    }

    public Object K(f_2 key, Object defaultValue) {
        // Uses containsKey, so a key stored with a null value returns null rather than the
        // default.
        return Y.containsKey(key) ? Y.get(key) : defaultValue;
    }
}
