package video;

import util.Acceptor;

/** Passes video events to its consumer. */
public class EventSink {
    /**
     * Fixed at construction; it cannot be swapped later.
     */
    public final Acceptor eventConsumer;

    public EventSink(Acceptor eventConsumer) {
        this.eventConsumer = eventConsumer;
    }
}
