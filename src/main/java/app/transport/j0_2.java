package app.transport;

/** Handle passed along with a provided surface to its release listener. */
public final class j0_2 {
}
