package c2;

/** Continuation run with a finished task. */
public interface a_2 {
    /**
     * Called with the finished task; the value it returns is the continuation's result.
     */
    Object a(h task);
}
