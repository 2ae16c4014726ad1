/*
 * Collects device quirk objects and picks them out by type.
 */
package cameracore;

import java.util.ArrayList;
import java.util.List;

/** The device quirks found on this device. */
public class QuirkSet {
    public final List<Object> quirks;

    public QuirkSet(List<Object> quirks) {
        this.quirks = quirks;
    }

    /**
     * Returns a new list in stored order. It includes subclass instances and is empty when no
     * quirk matches.
     */
    public <T> List<T> getAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(type.cast(quirk));
            }
        }
        return found;
    }
}
