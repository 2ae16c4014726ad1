package events;

import api.EventItem;

/** Receives delivered event items. */
public interface Sink {
    /**
     * Implementations receive items one at a time.
     */
    void deliver(EventItem item);
}
