package registry;

import java.util.ArrayList;

/** Ordered entries of a registry. */
public class LinkStore {
    /**
     * Typed as Object though it holds an ArrayList, so readers must cast it.
     */
    public final Object entries = new ArrayList<>();
}
