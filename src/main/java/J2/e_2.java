package J2;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

/** Immutable sorted set Y; a(key) returns a new set with key added. */
public final class e_2 {
    public final SortedSet Y;

    public e_2(SortedSet elements) {
        this.Y = Collections.unmodifiableSortedSet(elements);
    }

    /**
     * The set is copied before adding, so this set is unchanged; adding a key already present
     * gives an equal set.
     */
    public e_2 a(Object key) {
        TreeSet copy = new TreeSet(Y);
        copy.add(key);
        return new e_2(copy);
    }
}
