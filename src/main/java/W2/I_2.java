package W2;

/** Document-store transaction handed to an update function. */
public final class I_2 {
}
