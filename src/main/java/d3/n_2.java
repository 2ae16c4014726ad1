package d3;

/** Supplier of a value. */
public interface n_2 {
    /**
     * Each call asks for the value; the interface promises no caching.
     */
    Object get();
}
