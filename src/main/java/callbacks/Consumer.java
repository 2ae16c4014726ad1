/*
 * Reacts to a value in one of two ways, chosen by kind. Kind 2 ignores the value and unregisters
 * the output held in second from the SurfaceManager held in first. Every other kind treats the
 * value as the Throwable that fails the Completer held in first.
 */
package callbacks;

import android.view.Surface;
import app.dispatch.SurfaceOutputImpl;
import completion.Completer;
import surface.SurfaceManager;
import util.Acceptor;

/** Acceptor chosen by kind: 2 detaches a closing output from its manager; others fail a Completer. */
public class Consumer implements Acceptor {
    public final int kind;
    public final Object first;
    public final Object second;

    public Consumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        if (kind == 2) {
            SurfaceManager manager = (SurfaceManager) first;
            // The map removal must come first, because it is what yields the Surface that the next
            // line drops from the surface state.
            Surface surface = manager.outputSurfaces.remove((SurfaceOutputImpl) second);
            manager.surfaceState.outputSurfaces.remove(surface);
        } else {
            ((Completer) first).setException((Throwable) value);
        }
    }
}
