package runners;

import app.analytics.DelayedTask;
import app.analytics.MeasurementContext;

/** Runs a delayed task when its post fires, marking it as no longer scheduled. */
public final class DelayedTaskRunnable implements Runnable {
    public final DelayedTask task;

    /**
     * The measurement context is accepted but not kept.
     */
    public DelayedTaskRunnable(DelayedTask task, MeasurementContext measurement) {
        this.task = task;
    }

    @Override
    public void run() {
        // Cleared before running, so a reschedule made inside runTask is not overwritten.
        task.lastScheduledTime = 0L;
        task.runTask();
    }
}
