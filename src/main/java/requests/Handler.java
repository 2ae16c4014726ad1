package requests;

import scheduling.Scheduler;

/** A request waiting in a scheduler's queue. */
public class Handler {
    public final Request request;
    public final Scheduler scheduler;

    /**
     * Both references are kept as given; neither is checked for null.
     */
    public Handler(Request request, Scheduler scheduler) {
        this.request = request;
        this.scheduler = scheduler;
    }
}
