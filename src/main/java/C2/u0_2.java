package C2;

import android.util.Log;

/** Camera logger: g debug, m warning, n error with its throwable. */
public final class u0_2 {
    /**
     * These methods log whatever the tag's loggable level is, unlike B.e_2.
     */
    public static void g(String tag, String message) {
        Log.d(tag, message);
    }

    public static void m(String tag, String message) {
        Log.w(tag, message);
    }

    public static void n(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
