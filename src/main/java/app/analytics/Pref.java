/*
 * Reads and writes one key of the shared preference file. Reading returns the default when the key
 * is absent, and writing picks the typed put by the value's runtime class.
 */
package app.analytics;

import android.content.SharedPreferences;

/** One value of the AppPrefs, stored under its key; a missing value reads as the default. */
public final class Pref<T> {
    public final AppPrefs prefs;
    public final String key;
    public final T defaultValue;

    public Pref(AppPrefs prefs, String key, T defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = prefs.getPreferences().getAll().get(key);
        // The cast is unchecked, so a stored value of another type only surfaces as a
        // ClassCastException where the caller uses it.
        return value == null ? defaultValue : (T) value;
    }

    public void set(T value) {
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any value that is not a Long or a Boolean is cast to String, and null takes this
            // branch too.
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
