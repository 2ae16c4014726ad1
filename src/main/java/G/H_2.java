package G;

import java.net.URL;

/** Result of one HTTP send: status code, redirect target and the wait before the next request. */
public class H_2 {
    public final int code;
    public final URL redirect;
    public final long nextRequestMillis;

    /**
     * All three values are kept as given; none is checked here.
     */
    public H_2(int code, URL redirect, long nextRequestMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
