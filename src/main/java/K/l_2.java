/*
 * Settable future with listeners. State 0 is success, 1 failure, 2 pending and 3 cancelled. A
 * pending future is settled once by complete(..), which wakes blocked get calls and hands each
 * queued listener to its executor. All state reads and writes happen under the object's monitor.
 */
package K;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Future by kind: 0 succeeded with value, 1 failed with value (a Throwable), 2 pending until complete(..). */
public class l_2 implements i2.c_2 {
    /** Already succeeded with null. */
    public static final l_2 Z = new l_2(0, null);
    /**
     * Pairs of [Runnable, Executor] waiting on a pending future; the list is emptied when the
     * future settles.
     */
    private final List<Object[]> listeners = new ArrayList<>();
    private int state;
    private Object value;

    public l_2(int kind, Object value) {
        this.state = kind;
        this.value = value;
    }

    /** Completes a pending future (state 0, 1, or 3 for cancelled) and runs its listeners; false if already done. */
    public boolean complete(int newState, Object newValue) {
        List<Object[]> ready;
        synchronized (this) {
            // Only the first completion takes effect; later calls, including cancel, return false.
            if (state != 2) {
                return false;
            }
            state = newState;
            value = newValue;
            // Listeners are copied and run after the monitor is released, so a listener's executor
            // can call back into this future.
            ready = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Object[] listener : ready) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (state == 2) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        // A listener added after the future settles runs right away on its executor instead of
        // being queued.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // mayInterrupt is ignored; cancelling is completion with state 3.
        return complete(3, new CancellationException("cancelled"));
    }

    @Override
    public synchronized boolean isCancelled() {
        return state == 3;
    }

    @Override
    public synchronized boolean isDone() {
        return state != 2;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (state == 2) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The wait uses a deadline in nanoseconds, and each wakeup recomputes the remaining time
        // so spurious wakeups don't extend the wait. With a 2 s timeout and a wakeup after 0.5 s,
        // the next wait is about 1.5 s.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (state == 2) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        // State 1 wraps the stored Throwable in an ExecutionException; state 3 rethrows the stored
        // CancellationException as is.
        if (state == 1) {
            throw new ExecutionException((Throwable) value);
        }
        if (state == 3) {
            throw (CancellationException) value;
        }
        return value;
    }
}
