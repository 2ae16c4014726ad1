package A;

/** Update function of a document-store transaction. */
public interface g_2 {
    /**
     * T2.F_2.call() calls this with its transaction and returns whatever this returns.
     */
    Object a(W2.I_2 transaction);
}
