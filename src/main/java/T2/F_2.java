package T2;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.concurrent.Callable;

/** Transaction body (kind 0): applies update function b to transaction c of store a. */
public final class F_2 implements Callable {
    public final A.g_2 b;
    public final W2.I_2 c;

    public F_2(FirebaseFirestore a, A.g_2 b, W2.I_2 c, int kind) {
        this.b = b;
        this.c = c;
    }

    @Override
    public Object call() {
        return b.a(c);
    }
}
