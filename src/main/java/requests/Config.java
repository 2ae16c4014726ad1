package requests;

/** Request settings. */
public class Config {
    /**
     * Static and mutable, so one value is shared by every request.
     */
    public static int flags;
}
