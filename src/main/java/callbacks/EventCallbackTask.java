/*
 * Runs one piece of measurement work picked by kind. Only kind 8 does anything: it passes the
 * callback a Bundle that carries the session id. Any other kind makes run() return without
 * touching the callback.
 */
package callbacks;

import android.os.Bundle;

import app.analytics.MeasurementEvents;
import app.analytics.SessionInfo;

/** Work posted to the measurement worker: kind 8 reports the session to the callback. */
public final class EventCallbackTask implements Runnable {
    public final SessionInfo session;
    public final com.google.android.gms.internal.measurement.L_2 callback;
    public final int kind;

    public EventCallbackTask(MeasurementEvents events, SessionInfo session, com.google.android.gms.internal.measurement.L_2 callback, int kind) {
        this.session = session;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                Bundle result = null;
                // When there is no session the callback still runs, but it gets a null Bundle
                // rather than an empty one.
                if (session != null) {
                    result = new Bundle();
                    result.putLong("session_id", session.id);
                }
                callback.onResult(result);
                break;
        }
    }
}
