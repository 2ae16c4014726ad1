package c2;

/** Task that t(..) completes with a value. */
public final class q_2 extends h {
    public boolean t(Object value) {
        // State 1 is the same value state that i_2.d completes with.
        return complete(1, value);
    }
}
