/*
 * Writable option set. Each put stores the value at its priority and makes that priority the key's
 * current one.
 */
package cameracore;

import tasks.OptionSetting;

/** Option set that takes new values; a put replaces the key's current value. */
public class MutableOptions extends OptionBundle {
    protected MutableOptions() {
    }

    public static MutableOptions create() {
        return new MutableOptions();
    }

    /**
     * The copy keeps all of source's priorities and its current priority for each key.
     */
    public static MutableOptions from(OptionSet source) {
        MutableOptions options = new MutableOptions();
        options.copyFrom(source);
        return options;
    }

    public void put(OptionKey key, OptionPriority priority, Object value) {
        store(key, priority, value);
    }

    /**
     * Overrides the read-only base so that settings are stored like a put.
     */
    @Override
    public void applySetting(OptionSetting setting) {
        put(setting.key, setting.priority, setting.value);
    }
}
