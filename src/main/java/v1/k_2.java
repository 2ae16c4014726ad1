package v1;

/** Encoded payload: encoding a, bytes b. */
public final class k_2 {
    public final s1.b_2 a;
    /**
     * Kept by reference: changes to the array show through.
     */
    public final byte[] b;

    public k_2(s1.b_2 encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
