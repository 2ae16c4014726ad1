package checks;

/** Argument checks. */
public final class Preconditions {
    /**
     * Returns the argument so the check can be used inline.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
