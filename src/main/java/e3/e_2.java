package e3;

/** Component type looked up through a provider. */
public interface e_2 {
}
