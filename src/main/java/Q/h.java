package Q;

import android.view.Surface;
import java.util.concurrent.Executor;

/** Video encoder session: executor d, sequential executor e, encoder g; serves the encoder-surface listener (kind 8). */
public final class h {
    static {
        d0.o_2.surfaceListener = h::onSurface;
    }

    public final Object d;
    public final Object e;
    public d0.z g;

    public h(Executor d, J.l_2 e) {
        this.d = d;
        this.e = e;
    }

    /** Kind 8: the encoder's surface goes to the surface request, then the completer gets the encoder. */
    private static void onSurface(Object listener, Object surface) {
        sqlite.events.DispatchingCallback callback = (sqlite.events.DispatchingCallback) listener;
        h session = (h) callback.owner;
        B.I0_2 request = (B.I0_2) callback.extra;
        request.b((Surface) surface, (Executor) session.e, released -> ((Surface) released).release());
        ((h0.i_2) callback.argument).b(session.g);
    }
}
