package G;

/** Information about one camera. */
public interface E_2 {
}
