/*
 * Identifies a stored entry by its path string; equals and hashCode both use only path, so keys
 * built separately from the same path match in hash collections.
 */
package model;

import collection.KeySet;
import java.util.Collections;

/** Key of one stored entry, equal by path. */
public class EntryKey {
    public static final KeySet EMPTY_SET = new KeySet(Collections.emptySet());
    public final String path;

    public EntryKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntryKey && path.equals(((EntryKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
