package T2;

/** Document-store failure with its error code X. */
public class H_2 extends Exception {
    public final G_2 X;

    /**
     * The code is kept beside the message so callers can branch on it.
     */
    public H_2(String message, G_2 code) {
        super(message);
        this.X = code;
    }
}
