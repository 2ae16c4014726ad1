package t2;

/** Component factory. */
public interface c_2 {
    /**
     * Builds one component from the container it is given.
     */
    Object f(u.v0_2 container);
}
