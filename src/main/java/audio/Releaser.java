/*
 * Pairs an AudioRecord with the executor on which it is released, plus a flag recording whether
 * release has begun.
 */
package audio;

import android.media.AudioRecord;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Releases an AudioRecord once, on its executor. */
public class Releaser {
    /**
     * Starts false; compareAndSet on it lets only one release through.
     */
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public final AudioRecord record;

    public Releaser(AudioRecord record, Executor executor) {
        this.record = record;
        this.executor = executor;
    }
}
