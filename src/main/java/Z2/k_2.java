package Z2;

/** Document; a tells whether it exists. */
public final class k_2 {
    public final boolean a;

    public k_2(boolean exists) {
        this.a = exists;
    }

    /**
     * l_2.d compares this flag to spot an existence change.
     */
    public boolean d() {
        return a;
    }
}
