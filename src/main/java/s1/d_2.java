package s1;

/** Transformer from input to output. */
public interface d_2 {
    /**
     * Untyped, so callers cast the input and the result.
     */
    Object apply_2(Object input);
}
