package cameracore;

import tasks.OptionSetting;

import java.util.Set;

/** Option values by key, each held at one or more priorities; the last one put is current. */
public interface OptionSet {
    Set<OptionKey> keys();

    boolean containsKey(OptionKey key);

    /**
     * OptionBundle throws for an absent key here; getOrDefault avoids that.
     */
    Object get(OptionKey key);

    Object getOrDefault(OptionKey key, Object defaultValue);

    OptionPriority getPriority(OptionKey key);

    Set<OptionPriority> getPriorities(OptionKey key);

    Object getAtPriority(OptionKey key, OptionPriority priority);

    /**
     * Read-only implementations throw UnsupportedOperationException here.
     */
    void applySetting(OptionSetting setting);
}
