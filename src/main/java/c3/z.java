package c3;

/** Target change: resume token a, added keys c, removed keys e. */
public final class z {
    public final com.google.protobuf.ByteString a;
    public final J2.e_2 c;
    public final J2.e_2 e;

    /**
     * The key sets are kept by reference, not copied.
     */
    public z(com.google.protobuf.ByteString resumeToken, J2.e_2 addedKeys, J2.e_2 removedKeys) {
        this.a = resumeToken;
        this.c = addedKeys;
        this.e = removedKeys;
    }
}
