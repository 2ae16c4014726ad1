package u;

/** Capture-session states: the state field holds state + 1 (0 = unset); i gives the state, k its name. */
public final class x_2 {
    private static final String[] NAMES = {
        "UNINITIALIZED", "INITIALIZED", "OPENED", "GET_SURFACE", "CLOSED", "RELEASING", "RELEASED", "OPENING"
    };

    /**
     * Inverse of the +1 in e0_2.p: code 3 gives state 2.
     */
    public static int i(int code) {
        return code - 1;
    }

    public static String k(int code) {
        // Valid codes are 1 to 8. Code 3 gives "OPENED"; code 0 (unset) throws
        // ArrayIndexOutOfBoundsException.
        return NAMES[code - 1];
    }
}
