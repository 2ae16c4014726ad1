package C1;

/** Event store limits: a max database bytes, e max inline payload (and chunk) bytes; f the defaults. */
public final class a_2 {
    /**
     * The defaults are 10 MiB (10,485,760 bytes) of database and 80 KiB (81,920 bytes) per inline
     * payload.
     */
    public static final a_2 f = new a_2(10L * 1024 * 1024, 80 * 1024);
    public final long a;
    public final int e;

    public a_2(long maxDatabaseBytes, int maxInlinePayloadBytes) {
        this.a = maxDatabaseBytes;
        this.e = maxInlinePayloadBytes;
    }
}
