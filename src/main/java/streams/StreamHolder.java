package streams;

/** Holds a stream for its callbacks. */
public class StreamHolder {
    public final Object stream;

    public StreamHolder(Object stream) {
        // Typed Object; the holder does not check which stream it holds.
        this.stream = stream;
    }
}
