package t1;

import java.util.Map;

/** Holds the request encoder's options (Y, a Q2.d_2). */
public class EncoderHolder {
    /** The library's own options: a u1.m_2 is written as {"logRequest": [its log requests]}. */
    public static final Q2.d_2 OPTIONS = new Q2.d_2(
            Map.of(u1.m_2.class, body -> Map.of("logRequest", ((u1.m_2) body).logRequests)), Map.of(), null, true);

    /**
     * Typed Object; the Q2.d_2 type named by the class comment is not checked here.
     */
    public final Object Y;

    public EncoderHolder(Object options) {
        this.Y = options;
    }
}
