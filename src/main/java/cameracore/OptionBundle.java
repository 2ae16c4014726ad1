/*
 * Holds option values in two insertion-ordered maps keyed by OptionKey. Keys are matched by
 * identity, since OptionKey does not override equals. values keeps every value a key has, one per
 * priority, and current records which of those priorities get() returns.
 */
package cameracore;

import options.ExecutorOptions;
import tasks.OptionSetting;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Read-only option set: for each key its values per priority and the priority of the current value. */
public class OptionBundle implements UseCaseOptions, ExecutorOptions {
    /**
     * Shared set with no keys.
     */
    public static final OptionBundle EMPTY = new OptionBundle();
    private final Map<OptionKey, OptionPriority> current = new LinkedHashMap<>();
    private final Map<OptionKey, Map<OptionPriority, Object>> values = new LinkedHashMap<>();

    protected OptionBundle() {
    }

    public static OptionBundle copyOf(OptionSet source) {
        OptionBundle copy = new OptionBundle();
        copy.copyFrom(source);
        return copy;
    }

    /**
     * Copying goes through store, so afterwards only this object's maps hold the data, not the
     * source's.
     */
    protected final void copyFrom(OptionSet source) {
        for (OptionKey key : source.keys()) {
            for (OptionPriority priority : source.getPriorities(key)) {
                store(key, priority, source.getAtPriority(key, priority));
            }
            // store leaves the last priority looped over as current. This line puts back the
            // source's own current priority. For example, if a source holds OPTIONAL then REQUIRED
            // with OPTIONAL current, the loop ends with REQUIRED and this line restores OPTIONAL.
            current.put(key, source.getPriority(key));
        }
    }

    // Keeps value at priority and makes it the key's current value
    protected final void store(OptionKey key, OptionPriority priority, Object value) {
        values.computeIfAbsent(key, k -> new LinkedHashMap<>()).put(priority, value);
        current.put(key, priority);
    }

    @Override
    public Set<OptionKey> keys() {
        return Collections.unmodifiableSet(current.keySet());
    }

    @Override
    public boolean containsKey(OptionKey key) {
        return current.containsKey(key);
    }

    @Override
    public Object get(OptionKey key) {
        // Reads of an absent key fail here rather than returning null.
        if (!current.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return values.get(key).get(current.get(key));
    }

    @Override
    public Object getOrDefault(OptionKey key, Object defaultValue) {
        return current.containsKey(key) ? get(key) : defaultValue;
    }

    @Override
    public OptionPriority getPriority(OptionKey key) {
        // Gives null for an absent key.
        return current.get(key);
    }

    @Override
    public Set<OptionPriority> getPriorities(OptionKey key) {
        Map<OptionPriority, Object> byPriority = values.get(key);
        return byPriority == null ? Collections.emptySet() : Collections.unmodifiableSet(byPriority.keySet());
    }

    @Override
    public Object getAtPriority(OptionKey key, OptionPriority priority) {
        Map<OptionPriority, Object> byPriority = values.get(key);
        // Gives null both when the key or priority is absent and when null was stored.
        return byPriority == null ? null : byPriority.get(priority);
    }

    @Override
    public void applySetting(OptionSetting setting) {
        // MutableOptions overrides this to store the setting.
        throw new UnsupportedOperationException("OptionBundle is read-only");
    }
}
