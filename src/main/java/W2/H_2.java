package W2;

/** Query target of a stored target. */
public final class H_2 {
}
