package v1;

/** Delivery priority of a destination. */
public enum Priority {
    /**
     * ordinal() follows declaration order; reordering the constants changes their ordinals.
     */
    DEFAULT, VERY_LOW, HIGHEST
}
