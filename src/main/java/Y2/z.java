package Y2;

/** Why a target is held. */
public enum z {
    /**
     * Kept per target in U_2.d as the reason that target is held.
     */
    LISTEN, EXISTENCE_FILTER_MISMATCH, LIMBO_RESOLUTION
}
