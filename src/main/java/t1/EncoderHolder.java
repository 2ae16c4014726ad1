package t1;

/** Holds the request encoder's options (Y, a Q2.d_2). */
public class EncoderHolder {
    public final Object Y;

    public EncoderHolder(Object Y) {
        this.Y = Y;
    }
}
