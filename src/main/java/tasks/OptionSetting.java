package tasks;

import cameracore.OptionKey;
import cameracore.OptionPriority;

/** One option value to set at a priority. */
public class OptionSetting {
    public final OptionKey key;
    public final OptionPriority priority;
    public final Object value;

    /**
     * Key, priority and value are stored as given; none is checked for null.
     */
    public OptionSetting(OptionKey key, OptionPriority priority, Object value) {
        this.key = key;
        this.priority = priority;
        this.value = value;
    }
}
