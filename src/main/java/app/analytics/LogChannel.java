/*
 * Writes messages at one fixed Android log priority under the tag Measurement, with helpers that
 * append values after a colon.
 */
package app.analytics;

import android.util.Log;

/** One level of the diagnostic log, written through android.util.Log. */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "Measurement", message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    /**
     * The values come before the message in the arguments but are printed after it, as "msg: a,
     * b".
     */
    public void logTwoValues(Object value1, Object value2, String message) {
        log(message + ": " + value1 + ", " + value2);
    }

    public void logThreeValues(String message, Object value1, Object value2, Object value3) {
        log(message + ": " + value1 + ", " + value2 + ", " + value3);
    }
}
