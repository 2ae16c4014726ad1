package c3;

/** Document-store client: c provides its credentials. */
public class j_2 {
    /**
     * This is final, so the client keeps one credentials provider for its whole life.
     */
    public final Credentials c;

    public j_2(Credentials credentials) {
        this.c = credentials;
    }
}
