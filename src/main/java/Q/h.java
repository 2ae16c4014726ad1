package Q;

import java.util.concurrent.Executor;

/** Video encoder session: executor d, sequential executor e, encoder g. */
public final class h {
    public final Object d;
    public final Object e;
    public d0.z g;

    /**
     * The constructor sets only the two executors; g stays null until it is assigned.
     */
    public h(Executor executor, J.l_2 sequentialExecutor) {
        this.d = executor;
        this.e = sequentialExecutor;
    }
}
