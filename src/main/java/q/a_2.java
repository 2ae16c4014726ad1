package q;

/** Function from input to output. */
public interface a_2 {
    /**
     * Untyped, so callers cast the input and the output themselves.
     */
    Object apply_2(Object input);
}
