package B;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Surface request of size b and timebase g; b(..) provides the surface, a() reports it unused to the listener. */
public class I0_2 {
    public final Size b;
    public final int g;
    public Surface c;
    public Executor d;
    public Consumer e;

    public I0_2(Size size, int timebase) {
        this.b = size;
        this.g = timebase;
    }

    /**
     * This must run before a(), which needs the executor and listener set here.
     */
    public void b(Surface surface, Executor executor, Consumer listener) {
        c = surface;
        d = executor;
        e = listener;
    }

    /** The requester no longer uses the surface: the listener gets it on its executor. */
    public void a() {
        // The surface is read at this call, so the listener gets the surface current at that
        // moment.
        Surface surface = c;
        d.execute(() -> e.accept(surface));
    }
}
