package output;

/** Listener of an output. */
public interface Listener {
}
