/*
 * Schedules a subclass's work on a handler bound to the main looper and cancels before each
 * schedule, so each task has at most one pending post. lastScheduledTime records the wall-clock
 * time of the latest post and is zeroed on cancel. The handler is created lazily, once, and shared
 * by every instance through a static field.
 */
package app.analytics;

import android.os.Handler;

import runners.DelayedTaskRunnable;
import checks.Preconditions;
import handlers.MainHandler;

public abstract class DelayedTask {
    public static volatile MainHandler mainHandler;
    /**
     * 0 means nothing is scheduled; otherwise it holds the time of the latest schedule call.
     */
    public volatile long lastScheduledTime;
    public final MeasurementContext measurement;
    public final DelayedTaskRunnable runnable;

    public DelayedTask(MeasurementContext measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.runnable = new DelayedTaskRunnable(this, measurement);
    }

    public final void schedule(long delayMillis) {
        // Cancelling first keeps only one post pending, so a negative delay just cancels.
        cancel();
        if (delayMillis >= 0) {
            MeasurementContext measurementContext = this.measurement;
            measurementContext.clock().getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.runnable, delayMillis)) {
                return;
            }
            // postDelayed returns false when the post could not be queued, and that case is only
            // logged.
            measurementContext.logger().warning.logValue("Failed to schedule delayed post. time", delayMillis);
        }
    }

    public final void cancel() {
        this.lastScheduledTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    // One handler on the main looper is shared by all delayed tasks.
    public final Handler getHandler() {
        Handler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        // Double-checked locking: the volatile field plus the second null check under the class
        // lock mean only one handler is ever created.
        synchronized (DelayedTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainHandler(this.measurement.context().getMainLooper(), 3);
            }
            handler = mainHandler;
        }
        return handler;
    }

    public abstract void runTask();
}
