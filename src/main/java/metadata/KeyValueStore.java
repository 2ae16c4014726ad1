package metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** String keys and values, at most maxEntries of them. */
public class KeyValueStore {
    public final int maxEntries;
    private final Map<String, String> entries = new HashMap<>();

    public KeyValueStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** True when the store changed; false when the value is already there or a new key finds it full. */
    public synchronized boolean put(String key, String value) {
        if (entries.containsKey(key)) {
            // An equal value reports no change; existing keys are updated even when the store is
            // full.
            return !Objects.equals(entries.put(key, value), value);
        }
        // Only new keys count against the limit; with maxEntries 0 nothing is ever added.
        if (entries.size() >= maxEntries) {
            return false;
        }
        entries.put(key, value);
        return true;
    }

    public synchronized Map<String, String> getEntries() {
        return new HashMap<>(entries);
    }
}
