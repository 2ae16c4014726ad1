package T2;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.concurrent.Callable;

/** Transaction body (kind 0): applies update function b to transaction c of the given store. */
public final class F_2 implements Callable {
    public final A.g_2 b;
    public final W2.I_2 c;

    /**
     * firestore and kind are not kept; call() applies the update function to this transaction.
     */
    public F_2(FirebaseFirestore firestore, A.g_2 updateFunction, W2.I_2 transaction, int kind) {
        this.b = updateFunction;
        this.c = transaction;
    }

    @Override
    public Object call() {
        return b.a(c);
    }
}
