package app.analytics;

/** The measurement core's scheduling component; callers check that it has started. */
public final class Scheduler extends MeasurementComponent {
    /**
     * Has nothing of its own to refresh; the core starts it so that checks find it ready.
     */
    public Scheduler(MeasurementCore core) {
        super(core);
    }
}
