package Y2;

import android.util.SparseArray;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** Local store: persistence a, remote documents c, local view f, target cache i, held targets k by id. */
public final class l_2 {
    public final I.r_2 a;
    public final HashMap c = new HashMap();
    public final LocalView f;
    public final T_2 i;
    public final SparseArray k = new SparseArray();

    public l_2(I.r_2 persistence, LocalView localView, T_2 targetCache) {
        this.a = persistence;
        this.f = localView;
        this.i = targetCache;
    }

    /** Applies documents to the cache; returns (changed documents, keys whose existence changed). */
    public W.z d(Map docs) {
        HashMap changed = new HashMap();
        HashSet existenceChanged = new HashSet();
        for (Object o : docs.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Z2.k_2 doc = (Z2.k_2) entry.getValue();
            // put returns the previous document, so one call both stores the new document and
            // reads the old one.
            Z2.k_2 old = (Z2.k_2) c.put(entry.getKey(), doc);
            // A key new to the cache counts as an existence change, and so does a flip of d().
            if (old == null || old.d() != doc.d()) {
                existenceChanged.add(entry.getKey());
            }
            changed.put(entry.getKey(), doc);
        }
        return new W.z(changed, existenceChanged);
    }

    /** True when new target data must be written: no stored token yet, five minutes newer, or keys changed. */
    public static boolean e(U_2 oldData, U_2 newData, c3.z change) {
        if (oldData.g.isEmpty()) {
            return true;
        }
        // Versions are in microseconds, so 300,000,000 is five minutes; going from 0 to
        // 300,000,000 forces a write.
        if (newData.e.b - oldData.e.b >= 300_000_000L) {
            return true;
        }
        // Any key in c or e of the change also forces a write.
        return change.c.Y.size() + change.e.Y.size() > 0;
    }
}
