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

    public U_2(W2.H_2 a, int b, long c, z d, Z2.n_2 e, Z2.n_2 f, com.google.protobuf.ByteString g, Object h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public U_2 b(long sequenceNumber) {
        return new U_2(a, b, sequenceNumber, d, e, f, g, h);
    }

    public U_2 a(com.google.protobuf.ByteString token, Z2.n_2 version) {
        return new U_2(a, b, c, d, version, f, token, h);
    }
}
