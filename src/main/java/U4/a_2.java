package U4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charset of encoded events. */
public class a_2 {
    /**
     * The platform always provides UTF-8, so using this charset cannot fail for lack of support.
     */
    public static final Charset a = StandardCharsets.UTF_8;
}
