package sync;

import java.util.HashSet;

/** Registered query and snapshot listeners. */
public class EventManager {
    /**
     * A HashSet, so each listener is registered at most once.
     */
    public final Object listeners = new HashSet<>();
}
