package l3;

/** Future callback by kind: kind 8 passes the value (a) or the failure (b) on to completer target. */
public final class c_2 {
    public final Object target;

    /**
     * kind is not stored; a and b always treat target as an h0.i_2.
     */
    public c_2(int kind, Object target) {
        this.target = target;
    }

    public void a(Object value) {
        ((h0.i_2) target).b(value);
    }

    public void b(Throwable t) {
        ((h0.i_2) target).d(t);
    }
}
