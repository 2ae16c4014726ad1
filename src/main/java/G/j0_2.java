package G;

/** Image reader: the latest image, or null when there is none; IllegalStateException when closed. */
public interface j0_2 {
    /**
     * Callers must handle a null result and, on a closed reader, IllegalStateException.
     */
    Object acquireLatestImage();
}
