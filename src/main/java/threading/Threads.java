/*
 * Checks preconditions by throwing IllegalStateException: checkFlag when an AtomicBoolean differs
 * from the expected value, and checkThread when called from any thread other than the given one.
 */
package threading;

import java.util.concurrent.atomic.AtomicBoolean;

/** Checks of a flag and of the calling thread. */
public class Threads {
    public static void checkFlag(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) {
            throw new IllegalStateException("Flag is " + flag.get() + ", expected " + expected);
        }
    }

    public static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on thread " + thread.getName());
        }
    }
}
