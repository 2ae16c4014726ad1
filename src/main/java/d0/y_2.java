package d0;

import android.view.Surface;
import java.util.concurrent.Executor;

/** Surface input of encoder e0: a(..) sets its surface Y and posts it to listener c0 on executor d0. */
public class y_2 implements k_2 {
    public final Object X = new Object();
    public Object c0;
    public Executor d0;
    public Surface Y;
    public final z e0;

    public y_2(z encoder) {
        this.e0 = encoder;
    }

    public void a(Surface surface) {
        Object listener;
        Executor executor;
        // Fields are read under X, but execute runs after the lock is released, so the lock is
        // never held while posting.
        synchronized (X) {
            Y = surface;
            listener = c0;
            executor = d0;
        }
        // With no listener set, only Y changes and nobody is notified.
        if (listener != null) {
            executor.execute(new o_2(8, listener, surface));
        }
    }
}
