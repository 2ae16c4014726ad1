/*
 * Keeps target data by target id, each target's document keys, and the last remote snapshot
 * version, all in in-memory maps.
 */
package Y2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Target cache: targets a by id, keys b by target id, last remote snapshot version c. */
public final class T_2 {
    public final Map a = new HashMap();
    public final Map b = new HashMap();
    /**
     * Starts at the no-version value until j sets one.
     */
    public Z2.n_2 c = Z2.n_2.Y;

    public Z2.n_2 d() {
        return c;
    }

    public void e(U_2 data) {
        a.put(data.b, data);
    }

    public void g(J2.e_2 keys, int targetId) {
        // The key set is created if absent, so removing keys from an unknown target leaves an
        // empty set behind.
        keysOf(targetId).removeAll(keys.Y);
    }

    public void i(J2.e_2 keys, int targetId) {
        keysOf(targetId).addAll(keys.Y);
    }

    public void j(Z2.n_2 version) {
        c = version;
    }

    /**
     * Drops only the target's key set; its target data in a stays.
     */
    public void l(int targetId) {
        b.remove(targetId);
    }

    private Set keysOf(int targetId) {
        return (Set) b.computeIfAbsent(targetId, id -> new HashSet());
    }
}
