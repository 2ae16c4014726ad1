package app.analytics;

/** Part of the measurement core that is usable only after its start-up has run. */
public abstract class MeasurementComponent {
    /**
     * volatile so that a ready flag set on one thread is seen by ensureReady on another.
     */
    private volatile boolean ready;

    public MeasurementComponent(MeasurementCore core) {
    }

    /** Refreshes the component's cached state at start-up; the base has nothing to refresh. */
    public boolean refreshInfo() {
        return false;
    }

    /**
     * refreshInfo runs before ready is set, so it must not call ensureReady. A second call throws.
     */
    public final void initialize() {
        if (ready) {
            throw new IllegalStateException("Can't initialize twice");
        }
        refreshInfo();
        ready = true;
    }

    public void ensureReady() {
        if (!ready) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void ensureInitialized() {
        ensureReady();
    }
}
