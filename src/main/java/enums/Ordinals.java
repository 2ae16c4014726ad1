package enums;

/** Maps the 1-based int enum codes to 0-based ordinals; 0 (null) gives -1. */
public final class Ordinals {
    public static int ordinal(int code) {
        // For example, code 1 gives 0, and code 0 gives -1, which callers must check for.
        return code - 1;
    }
}
