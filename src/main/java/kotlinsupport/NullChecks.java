package kotlinsupport;

import app.camera.internal.CameraHelpers;

import java.util.Arrays;

/** Kotlin-style null checks of parameters and expressions. */
public final class NullChecks {
    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) {
            // CameraHelpers does the throwing, with code 0.
            CameraHelpers.throwIfNullParameter(0, name);
        }
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Drops the top frames up to and including the last frame of className. */
    public static Throwable sanitizeStackTrace(Throwable t, String className) {
        StackTraceElement[] trace = t.getStackTrace();
        int last = -1;
        // The loop keeps the last match, so frames above any earlier match are dropped too.
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().equals(className)) {
                last = i;
            }
        }
        // When no frame belongs to className, last is -1 and the whole trace is kept.
        t.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return t;
    }
}
