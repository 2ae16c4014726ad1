package I;

/** Persistence of the local store; A() is its reference delegate. */
public final class r_2 {
    public final ReferenceDelegate Y = new ReferenceDelegate();

    /**
     * Always returns the same delegate, created with this persistence.
     */
    public ReferenceDelegate A() {
        return Y;
    }
}
