package Z2;

/** Document: exists a, data b. */
public final class k_2 {
    public final boolean a;
    public final Object b;

    public k_2(boolean a, Object b) {
        this.a = a;
        this.b = b;
    }

    public boolean d() {
        return a;
    }
}
