package Y2;

/** Target data: target a, id b, sequence number c, purpose d, snapshot version e, last limbo-free version f, resume token g. */
public final class U_2 {
    public final W2.H_2 a;
    public final int b;
    public final long c;
    public final z d;
    public final Z2.n_2 e;
    public final Z2.n_2 f;
    public final com.google.protobuf.ByteString g;
    public final Object h;

    public U_2(W2.H_2 target, int targetId, long sequenceNumber, z purpose, Z2.n_2 snapshotVersion, Z2.n_2 lastLimboFreeSnapshotVersion,
            com.google.protobuf.ByteString resumeToken, Object h) {
        this.a = target;
        this.b = targetId;
        this.c = sequenceNumber;
        this.d = purpose;
        this.e = snapshotVersion;
        this.f = lastLimboFreeSnapshotVersion;
        this.g = resumeToken;
        this.h = h;
    }

    /**
     * Copy that changes only the sequence number; every other field carries over.
     */
    public U_2 b(long sequenceNumber) {
        return new U_2(a, b, sequenceNumber, d, e, f, g, h);
    }

    /**
     * Copy with a new resume token and snapshot version; sequence number, purpose and last
     * limbo-free version are kept.
     */
    public U_2 a(com.google.protobuf.ByteString token, Z2.n_2 version) {
        return new U_2(a, b, c, d, version, f, token, h);
    }
}
