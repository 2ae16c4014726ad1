package d0;

/** Encoder callback settings handed to the encoder: a is the MIME type of the stream it encodes. */
public class d_2 {
    public final String a;

    /**
     * The prefix, video/ or audio/, decides which input kind the encoder builds.
     */
    public d_2(String mimeType) {
        this.a = mimeType;
    }
}
