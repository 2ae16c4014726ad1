package c3;

/** Credentials provider: b guards it, c holds the current token. */
public class Credentials {
    public final Object b = new Object();
    /**
     * This is final, so the Token object never changes; only its value can be dropped.
     */
    public final Token c;

    public Credentials(Token token) {
        this.c = token;
    }
}
