package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Records logged events and the session, and runs posted work on the measurement worker thread. */
public final class MeasurementEvents extends MeasurementComponent {
    public final List<Bundle> events = new ArrayList<>();
    /**
     * A single worker thread, so posted tasks run one at a time in the order they were posted.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public SessionInfo session;

    public MeasurementEvents(MeasurementCore core) {
        super(core);
    }

    public synchronized void resetState() {
        events.clear();
        // A reset also begins a new session, named by the current time in milliseconds.
        session = new SessionInfo(System.currentTimeMillis());
    }

    /**
     * With create false, this returns null while no session exists.
     */
    public synchronized SessionInfo getSession(boolean create) {
        if (session == null && create) {
            session = new SessionInfo(System.currentTimeMillis());
        }
        return session;
    }

    public void post(Runnable task) {
        worker.execute(task);
    }

    // Each event is kept as a copy of its parameters with its origin and name added.
    public synchronized void logEvent(String origin, String name, Bundle params) {
        // Throws before initialize has run. The first event creates the session.
        ensureReady();
        getSession(true);
        Bundle event = new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        events.add(event);
    }
}
