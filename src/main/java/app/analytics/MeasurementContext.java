package app.analytics;

import android.content.Context;

/** What a delayed task needs from the measurement core. */
public interface MeasurementContext {
    /**
     * Gives a delayed task the core's clock, log and Context.
     */
    AppClock clock();

    DiagnosticLogger logger();

    Context context();
}
