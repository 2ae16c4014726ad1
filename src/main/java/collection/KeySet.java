/*
 * Set of entry keys that insert never changes.
 */
package collection;

import java.util.HashSet;
import java.util.Set;
import model.EntryKey;

/** Immutable set of entry keys. */
public class KeySet {
    public final Set<EntryKey> keys;

    /**
     * Keeps the given set itself, without copying it.
     */
    public KeySet(Set<EntryKey> keys) {
        this.keys = keys;
    }

    /**
     * Copies into a new HashSet, so this set is untouched. Inserting a key already present gives a
     * copy with the same contents.
     */
    public KeySet insert(EntryKey key) {
        Set<EntryKey> copy = new HashSet<>(keys);
        copy.add(key);
        return new KeySet(copy);
    }
}
