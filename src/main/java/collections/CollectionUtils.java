package collections;

import java.util.ArrayList;
import java.util.List;

/** Collection helpers. */
public final class CollectionUtils {
    /**
     * Copies the items into a new ArrayList in iteration order. Duplicates are kept, and an empty
     * iterable gives an empty list.
     */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
