package A1;

/** Remote event: version Y, target changes Z, targets to reset c0, document updates d0, resolved limbo keys e0. */
public final class d_2 {
    public final Object Y;
    public final Object Z;
    public final Object c0;
    public final Object d0;
    public final Object e0;

    /**
     * All five parts are kept as given, in this order; none is copied or checked.
     */
    public d_2(Object snapshotVersion, Object targetChanges, Object targetsToReset, Object documentUpdates, Object resolvedLimboKeys) {
        this.Y = snapshotVersion;
        this.Z = targetChanges;
        this.c0 = targetsToReset;
        this.d0 = documentUpdates;
        this.e0 = resolvedLimboKeys;
    }
}
