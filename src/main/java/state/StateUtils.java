package state;

/** Helpers for 1-based state codes. */
public class StateUtils {
    public static int ordinalOf(int state) {
        // Converts a 1-based code to a 0-based ordinal: state 1 gives 0.
        return state - 1;
    }

    public static boolean matches(int state, int code) {
        return state == code;
    }
}
