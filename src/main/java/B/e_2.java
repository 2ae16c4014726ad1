package B;

import android.util.Log;

/** Log helper of the transport runtime: component tags and DEBUG/ERROR lines through android.util.Log. */
public final class e_2 {
    /** Log tag of a component, kept within the 23 characters older Android allows. */
    public static String w(String component) {
        String tag = "TRuntime." + component;
        // For example, "Uploader" gives "TRuntime.Uploader" (17 characters), which is kept whole;
        // longer tags are cut to 23 characters.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void o(String component, String format, Object arg) {
        String tag = w(component);
        // String.format runs only when DEBUG is loggable for the tag, so the formatting cost is
        // skipped otherwise.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void s(String component, String message, Throwable t) {
        String tag = w(component);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, t);
        }
    }
}
