package A1;

/** Remote event: version Y, target changes Z, targets to reset c0, document updates d0, resolved limbo keys e0. */
public final class d_2 {
    public final Object Y;
    public final Object Z;
    public final Object c0;
    public final Object d0;
    public final Object e0;

    public d_2(Object Y, Object Z, Object c0, Object d0, Object e0) {
        this.Y = Y;
        this.Z = Z;
        this.c0 = c0;
        this.d0 = d0;
        this.e0 = e0;
    }
}
