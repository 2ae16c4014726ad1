package app.analytics;

import android.util.Log;

/** The measurement core's diagnostic log, one channel per level. */
public final class DiagnosticLogger extends MeasurementComponent {
    /**
     * Each channel writes at its android.util.Log priority under the tag "Measurement".
     */
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);

    public DiagnosticLogger(MeasurementCore core) {
        super(core);
    }
}
