package d0;

/** Input of an encoder. */
public interface k_2 {
}
