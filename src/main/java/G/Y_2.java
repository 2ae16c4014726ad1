package G;

/** Handle of one session surface (key of the session's surface map). */
public final class Y_2 {
}
