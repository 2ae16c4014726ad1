package h0;

import java.util.concurrent.Executor;

/** Completer of the pending future Y: b sets its value, d its failure, a adds a listener run on cancel. */
public final class i_2 {
    public final K.l_2 Y;

    public i_2(K.l_2 future) {
        this.Y = future;
    }

    public void a(Runnable onCancel, Executor executor) {
        Y.a(() -> {
            // The listener runs on any completion, but only a cancelled future triggers onCancel.
            if (Y.isCancelled()) {
                onCancel.run();
            }
        }, executor);
    }

    public boolean b(Object value) {
        // Codes 0 for a value and 1 for a failure differ from c2.i_2, which uses 1 for a value.
        return Y.complete(0, value);
    }

    public boolean d(Throwable t) {
        return Y.complete(1, t);
    }
}
