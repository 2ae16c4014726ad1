package l3;

/** Component type looked up as deferred. */
public interface b_2 {
}
