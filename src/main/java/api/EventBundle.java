package api;

/** An event registration together with the bundle it belongs to. */
public class EventBundle {
    public final Registration registration;

    /**
     * Holds only the registration; the sink is reached through registration.sink.
     */
    public EventBundle(Registration registration) {
        this.registration = registration;
    }
}
