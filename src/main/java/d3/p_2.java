package d3;

/** Marks a listener of encoder surface updates. */
public interface p_2 {
}
