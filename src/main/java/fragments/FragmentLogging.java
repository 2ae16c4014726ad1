package fragments;

import android.util.Log;

/** Whether FragmentManager logging is on at a level. */
public final class FragmentLogging {
    public static boolean isLoggingEnabled(int level) {
        // level is a Log priority constant such as Log.DEBUG.
        return Log.isLoggable("FragmentManager", level);
    }
}
