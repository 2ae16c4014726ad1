/*
 * Serializes tasks onto an underlying executor. execute queues the task and schedules a drain loop
 * only when none is active. That loop runs queued tasks one after another until the queue is
 * empty.
 */
package J;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Sequential executor: runs its tasks one at a time, in order, on executor a. */
public final class l_2 implements Executor {
    public final Executor a;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /**
     * True while a drain is scheduled or running; guarded by the queue's lock.
     */
    private boolean running;

    public l_2(Executor executor) {
        this.a = executor;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        // Only the caller that switched running to true schedules drain, so at most one drain
        // exists at a time.
        try {
            a.execute(this::drain);
        } catch (RejectedExecutionException e) {
            // When the executor rejects the drain, the task is removed and running is reset so a
            // later call can start a new drain. The rejection still reaches the caller.
            synchronized (queue) {
                queue.remove(task);
                running = false;
            }
            throw e;
        }
    }

    private void drain() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }
            // Runs outside the lock, so a task can queue more work through execute without
            // blocking.
            task.run();
        }
    }
}
