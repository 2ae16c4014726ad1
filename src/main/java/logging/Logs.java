package logging;

import android.util.Log;

/** Writes warnings to android.util.Log. */
public final class Logs {
    public static void log(String tag, String message) {
        // Always logs at warning level and is not filtered by Logger.minLevel.
        Log.w(tag, message);
    }
}
