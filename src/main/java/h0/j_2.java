package h0;

/** Resolver: attaches the completer to an async operation and returns a label for it. */
public interface j_2 {
    /**
     * The label is only descriptive; the result arrives through the completer.
     */
    Object Q(i_2 completer);
}
