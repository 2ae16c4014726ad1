package audio;

import java.util.concurrent.atomic.AtomicBoolean;

/** Watches the capture; stopped ends it. */
public class Monitor {
    /**
     * Atomic so that a stop set on one thread is seen on another.
     */
    public final AtomicBoolean stopped = new AtomicBoolean();
}
