package K;

/** Async function: turns its input into a future. */
public interface a_2 {
    /**
     * Returns a future for the input's result, not the result itself.
     */
    i2.c_2 apply(Object input);
}
