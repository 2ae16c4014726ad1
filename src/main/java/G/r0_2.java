/*
 * Mutable tag bundle; a() returns a new, empty one backed by ArrayMap.
 */
package G;

import android.util.ArrayMap;

/** Mutable tag bundle. */
public final class r0_2 extends N0_2 {
    public r0_2(ArrayMap tags) {
        super(tags);
    }

    public static r0_2 a() {
        return new r0_2(new ArrayMap());
    }
}
