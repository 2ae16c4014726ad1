/*
 * Mutable options bundle backed by a HashMap. e() gives an empty bundle, and f(..) gives a copy
 * whose map changes leave the source untouched.
 */
package G;

import java.util.HashMap;
import java.util.Map;

/** Mutable options bundle. */
public final class p0_2 extends u0_2 {
    public p0_2(Map options) {
        super(options);
    }

    public static p0_2 e() {
        return new p0_2(new HashMap());
    }

    /** Mutable copy. */
    public static p0_2 f(u0_2 src) {
        return new p0_2(new HashMap(src.Y));
    }
}
