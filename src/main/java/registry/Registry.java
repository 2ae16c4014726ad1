package registry;

import java.util.Collection;
import java.util.HashSet;

/** Registered links, kept in the store's entries and in links. */
public class Registry {
    public final LinkStore store = new LinkStore();
    /**
     * A HashSet holds each link once and in no order, unlike the store's list.
     */
    public final Collection<Object> links = new HashSet<>();
}
