/*
 * Filters log lines by minLevel and forwards them to android.util.Log, formatting only the lines
 * that pass; warn skips the filter.
 */
package logging;

import android.util.Log;

/** Writes through android.util.Log; level 1 is debug, 2 warning; lines below minLevel are dropped. */
public class Logger {
    /**
     * Starts at 2, so level 1 lines are dropped and isDebugEnabled is false until this is lowered
     * to 1 or less.
     */
    public static volatile int minLevel = 2;

    public static void log(int level, String tag, String format, Object... args) {
        if (level < minLevel) {
            return;
        }
        String message = String.format(format, args);
        if (level >= 2) {
            Log.w(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static boolean isDebugEnabled() {
        return minLevel <= 1;
    }
}
