/*
 * Owns the deep-link preferences; each Pref reads and writes the one SharedPreferences file, which
 * is opened lazily on first use.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement preferences, kept in the app Context's SharedPreferences. */
public class AppPrefs {
    public final Context context;
    /**
     * A missing URL reads as null, a missing check time as 0, and a missing response flag as
     * false.
     */
    public final Pref<String> deepLinkUrl = new Pref<>(this, "deep_link_url", null);
    public final Pref<Long> lastCheck = new Pref<>(this, "deep_link_last_check", 0L);
    public final Pref<Boolean> responseReceived = new Pref<>(this, "deep_link_response_received", false);
    private SharedPreferences preferences;

    public AppPrefs(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first callers open the file once; later calls return the
     * cached instance.
     */
    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
