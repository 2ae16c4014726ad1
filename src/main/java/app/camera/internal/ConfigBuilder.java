/*
 * Combines several small behaviours in one class, chosen by kind and sharing loosely typed fields.
 * Kind 0 holds an effects list, de-duplicated items and a frame-rate range, and kind 1 holds a
 * key-value store whose updates schedule one background task. Kind 2 formats database info, kind 4
 * caches a SharedPreferences string, and kind 5 builds a string of named values kept as a linked
 * list. Each method casts the fields to the types its kind stores, so it must only be called on an
 * instance built for that kind.
 */
package app.camera.internal;

import android.content.SharedPreferences;
import android.util.Range;

import cameracore.StreamSettings;
import checks.Checks;
import collections.CollectionUtils;
import collections.EmptyItemList;
import database.DatabaseId;
import kotlinsupport.NullChecks;
import metadata.KeyValueStore;
import app.analytics.AppPrefs;
import session.WorkerHolder;
import tasks.TaskRunnable;
import text.AlwaysShownHolder;
import tostring.ValueHolder;
import workers.WorkerSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigBuilder {
    // Selects which of the combined behaviours this instance has
    public int kind;
    public final Object key;
    public Object owner;
    public boolean flag;
    public Object value;

    /**
     * Stores its arguments as given; the kind 2 branch of toString reads key as a DatabaseId and
     * owner as the host string.
     */
    public ConfigBuilder(int kind, Object key, Object value, Object owner, boolean flag) {
        this.kind = kind;
        this.key = key;
        this.owner = owner;
        this.flag = flag;
        this.value = value;
    }

    public ConfigBuilder(ArrayList items, List effects, Range targetHighSpeedFrameRate) {
        this.kind = 0;
        NullChecks.checkParameterNotNull("effects", effects);
        NullChecks.checkParameterNotNull("targetHighSpeedFrameRate", targetHighSpeedFrameRate);
        this.key = effects;
        // The LinkedHashSet drops duplicates but keeps first-seen order, so items [a, b, a] become
        // [a, b].
        this.value = CollectionUtils.toList(new LinkedHashSet<>(items));
        NullChecks.checkExpressionNotNull("FRAME_RATE_RANGE_UNSPECIFIED", StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED);
        this.owner = targetHighSpeedFrameRate;
        this.flag = true;
    }

    public ConfigBuilder(String className) {
        this.kind = 5;
        // The first holder is the list head; new holders are appended through owner
        this.owner = this.value = new ValueHolder(7, false);
        this.flag = false;
        this.key = className;
    }

    public ConfigBuilder(ArrayList items) {
        this(items, EmptyItemList.INSTANCE, StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED);
    }

    public ConfigBuilder(WorkerHolder holder, boolean largeCapacity) {
        this.kind = 1;
        this.owner = holder;
        this.value = new AtomicReference();
        this.flag = largeCapacity;
        // The store's capacity is 8192 when largeCapacity is set and 1024 otherwise; the mark
        // starts false.
        this.key = new AtomicMarkableReference(new KeyValueStore(largeCapacity ? 8192 : 1024), false);
    }

    public ConfigBuilder(AppPrefs appPrefs, String key) {
        this.kind = 4;
        Objects.requireNonNull(appPrefs);
        this.owner = appPrefs;
        Checks.checkKey(key);
        // value and flag keep their defaults, so the first getCachedString reads from preferences.
        this.key = key;
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    /**
     * Under this instance's lock, it returns false if the store rejects the put and otherwise sets
     * the mark to true; the task is scheduled after the lock is released.
     */
    public boolean compareAndSetKey(String key, String value) {
        synchronized (this) {
            if (!((KeyValueStore) ((AtomicMarkableReference) this.key).getReference()).put(key, value)) {
                return false;
            }
            AtomicMarkableReference keyStateRef = (AtomicMarkableReference) this.key;
            keyStateRef.set(keyStateRef.getReference(), true);
        }
        TaskRunnable task = new TaskRunnable(5, this);
        AtomicReference job = (AtomicReference) this.value;
        // Only the caller that installs the task schedules it
        while (!job.compareAndSet(null, task)) {
            // A failed swap followed by an empty slot means the slot was cleared in between, so
            // the loop tries again.
            if (job.get() != null) {
                return true;
            }
        }
        ((WorkerSet) ((WorkerHolder) this.owner).workers).background.submit(task);
        return true;
    }

    /**
     * putString and putObject append a node after owner, the current tail. The string node is an
     * AlwaysShownHolder, so toString prints it even when its value is null and null values are
     * left out.
     */
    public void putString(String key, String value) {
        ValueHolder node = new AlwaysShownHolder(7, false);
        ((ValueHolder) this.owner).next = node;
        this.owner = node;
        node.value = value;
        node.name = key;
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /**
     * flag records the first read; after that the cached value, including null for a missing key,
     * is returned without reading preferences again.
     */
    public String getCachedString() {
        if (!this.flag) {
            this.flag = true;
            this.value = ((AppPrefs) this.owner).getPreferences().getString((String) this.key, null);
        }
        return (String) this.value;
    }

    /**
     * apply writes in the background, while the cached value changes at once.
     */
    public void setCachedString(String value) {
        SharedPreferences.Editor edit = ((AppPrefs) this.owner).getPreferences().edit();
        edit.putString((String) this.key, value);
        edit.apply();
        this.value = value;
    }

    public void putObject(String key, Object value) {
        ValueHolder node = new ValueHolder(7, false);
        ((ValueHolder) this.owner).next = node;
        this.owner = node;
        node.value = value;
        node.name = key;
    }

    @Override
    public String toString() {
        Object keyObject = this.key;
        boolean omitNullValues = this.flag;
        String separator = "";
        switch (this.kind) {
            case 2:
                StringBuilder infoBuilder = new StringBuilder("DatabaseInfo(databaseId:");
                infoBuilder.append((DatabaseId) keyObject);
                infoBuilder.append(" host:");
                return CameraHelpers.appendTwoStrings(infoBuilder, (String) this.owner, ")");
            case 5:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) keyObject);
                builder.append('{');
                // Printing starts after the head node, which only anchors the list. Under name
                // Foo, putObject("a", null) then putString("b", "x") give Foo{b=x} with flag set,
                // and Foo{a=null, b=x} without it.
                Object next = ((ValueHolder) this.value).next;
                while (true) {
                    ValueHolder node = (ValueHolder) next;
                    if (node != null) {
                        Object nodeValue = node.value;
                        if ((node instanceof AlwaysShownHolder) || nodeValue != null || !omitNullValues) {
                            builder.append(separator);
                            String name = (String) node.name;
                            // A node with no name prints its value alone.
                            if (name != null) {
                                builder.append(name);
                                builder.append('=');
                            }
                            if (nodeValue == null || !nodeValue.getClass().isArray()) {
                                builder.append(nodeValue);
                            } else {
                                // Strip the outer brackets added by wrapping the array
                                String deepToString = Arrays.deepToString(new Object[]{nodeValue});
                                // An int[] {1, 2} becomes [[1, 2]] when wrapped and prints as [1,
                                // 2].
                                builder.append(deepToString, 1, deepToString.length() - 1);
                            }
                            separator = ", ";
                        }
                        next = node.next;
                    } else {
                        builder.append('}');
                        return builder.toString();
                    }
                }
            default:
                return super.toString();
        }
    }
}
