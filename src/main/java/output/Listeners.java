package output;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners registered on an output. */
public class Listeners {
    /**
     * Copy-on-write: iteration sees a snapshot, so listeners may register during notification.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
}
