/*
 * Immutable map sorted by key. The constructor copies the entries into a TreeMap and wraps it
 * read-only, and iteration yields the entries in ascending key order.
 */
package J2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/** Immutable sorted map a, iterated as its entries. */
public final class c_2 implements Iterable<Map.Entry> {
    public final SortedMap a;

    public c_2(Map entries) {
        this.a = Collections.unmodifiableSortedMap(new TreeMap(entries));
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return a.entrySet().iterator();
    }
}
