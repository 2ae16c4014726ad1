package T;

/** Resolution filter. */
public interface c_2 {
}
