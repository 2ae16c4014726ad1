package h0;

/** Future completed later through its completer (h0.i_2). */
public final class l_2 extends K.l_2 {
    public l_2() {
        // Starts in state 2, which is neither the value code 0 nor the failure code 1.
        super(2, null);
    }
}
