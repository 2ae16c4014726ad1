package I;

import java.util.HashMap;
import java.util.Map;

/** Current sequence number a; t(key) marks a limbo document as used at that number in b. */
public final class ReferenceDelegate {
    public long a;
    public final Map b = new HashMap();

    public long l() {
        return a;
    }

    /**
     * This overwrites any earlier entry for key with the current a.
     */
    public void t(Z2.h key) {
        b.put(key, a);
    }
}
