package G;

/** Image-available callback of an image reader. */
public interface i0_2 {
    /**
     * Called with the reader whose image has become available.
     */
    void b(j0_2 reader);
}
