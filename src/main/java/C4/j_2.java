package C4;

import java.util.Arrays;
import java.util.List;

/** Builds error replies. */
public class j_2 {
    /** The error reply [code, message, details]. */
    public static List<Object> X(String code, String message, Object details) {
        // Arrays.asList returns a fixed-size list that keeps the order code, message, details.
        return Arrays.asList(code, message, details);
    }
}
