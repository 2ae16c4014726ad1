package G;

/** Output declaration for surface a. */
public final class k_2 {
    public final Y_2 a;

    /**
     * Y_2 does not override equals, so surfaces compare by identity.
     */
    public k_2(Y_2 surface) {
        this.a = surface;
    }
}
