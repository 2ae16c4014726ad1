package Q;

import java.util.concurrent.Executor;

/** Video encoder session: executor d, sequential executor e, encoder g. */
public final class h {
    public final Object d;
    public final Object e;
    public d0.z g;

    public h(Executor d, J.l_2 e) {
        this.d = d;
        this.e = e;
    }
}
