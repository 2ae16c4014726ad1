package d0;

import android.view.Surface;
import java.util.concurrent.Executor;

/** Runnable by kind: kind 8 hands surface b to the request of encoder-surface listener a, then completes its completer with the encoder; kind 29 updates camera control a's session config, then completes completer b. */
public class o_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public o_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        // Kind 8 takes a as the listener and b as the surface. Kinds other than 8 and 29 do
        // nothing.
        if (kind == 8) {
            sqlite.events.DispatchingCallback listener = (sqlite.events.DispatchingCallback) a;
            // The surface goes out before the completer is completed; its callback releases the
            // surface once the requester returns it.
            Q.h session = (Q.h) listener.owner;
            ((B.I0_2) listener.extra).b((Surface) b, (Executor) session.e, released -> ((Surface) released).release());
            ((h0.i_2) listener.argument).b(session.g);
        } else if (kind == 29) {
            ((u.n_2) a).g();
            ((h0.i_2) b).b(null);
        }
    }
}
