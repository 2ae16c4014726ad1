package u;

import java.util.concurrent.ScheduledExecutorService;

/** Capture pipeline: 3A wait timeout in ns (g), camera control (d) and scheduler (c). */
public class J_2 {
    public final long g;
    public final n_2 d;
    public final ScheduledExecutorService c;

    public J_2(long timeoutNs, n_2 control, ScheduledExecutorService scheduler) {
        // Nanoseconds; not checked, so zero or negative values pass through.
        this.g = timeoutNs;
        this.d = control;
        this.c = scheduler;
    }
}
