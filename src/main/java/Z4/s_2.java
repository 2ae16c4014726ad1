package Z4;

import java.util.AbstractMap;
import java.util.Arrays;

/** Camera plugin instance (owner of surface requests); statics convert document-store responses. */
public class s_2 {
    /** Database of a resource name "projects/P/databases/D/...": its first four segments. */
    public static Object v(String name) {
        // "projects/P/databases/D/documents/x" gives "projects/P/databases/D". A name with fewer
        // than four segments throws.
        return String.join("/", Arrays.asList(name.split("/")).subList(0, 4));
    }

    /** One response entry paired with its database. */
    public static Object t(Object entry, Object database) {
        // The key is the database and the value is the entry.
        return new AbstractMap.SimpleImmutableEntry<>(database, entry);
    }
}
