package t1;

/** Transport backend settings: the encoder holder (a) and the read timeout in ms (g). */
public class b_2 {
    public final EncoderHolder a;
    public final int g;

    public b_2(EncoderHolder encoderHolder, int readTimeoutMs) {
        this.a = encoderHolder;
        // Milliseconds; not checked, so zero or negative values pass through.
        this.g = readTimeoutMs;
    }
}
