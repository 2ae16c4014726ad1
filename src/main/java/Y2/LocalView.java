package Y2;

import java.util.HashMap;
import java.util.HashSet;

/** Local view of documents; with no local mutations held, the view of changed documents is the documents, sorted. */
public final class LocalView {
    /**
     * Wraps the given docs map in J2.c_2; no other work happens here.
     */
    public Object L(HashMap docs, HashSet existenceChanged) {
        return new J2.c_2(docs);
    }
}
