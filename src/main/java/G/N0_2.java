package G;

import android.util.ArrayMap;
import java.util.Map;

/** Tag bundle a (String to value); b is the empty one. */
public class N0_2 {
    /**
     * This instance is shared; adding to its mutable map would change it for every user.
     */
    public static final N0_2 b = new N0_2(new ArrayMap());
    public final Map a;

    public N0_2(ArrayMap tags) {
        this.a = tags;
    }
}
