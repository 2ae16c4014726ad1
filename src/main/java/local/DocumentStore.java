/*
 * Holds documents in memory, keyed by entry key.
 */
package local;

import collection.KeySet;
import java.util.HashMap;
import java.util.Map;
import model.EntryKey;

/** Stored documents by key. */
public class DocumentStore {
    public final Map<EntryKey, Object> docs = new HashMap<>();

    /**
     * Keys missing from docs are left out of the result rather than mapped to null. A key stored
     * with a null value is still included. The result is a new map.
     */
    public Map<EntryKey, Object> getAll(KeySet keys) {
        Map<EntryKey, Object> found = new HashMap<>();
        for (EntryKey key : keys.keys) {
            if (docs.containsKey(key)) {
                found.put(key, docs.get(key));
            }
        }
        return found;
    }
}
