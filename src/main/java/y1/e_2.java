package y1;

import java.util.List;

/** Drops of one log source: name a, counts b. */
public final class e_2 {
    public static final int c = 0;
    public final String a;
    public final List b;

    public e_2(String logSource, List counts) {
        this.a = logSource;
        // Kept by reference, not copied.
        this.b = counts;
    }
}
