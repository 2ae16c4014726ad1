package A;

/** Camera config wrapper over its options X. */
public class i_2 {
    public final G.u0_2 X;

    /**
     * The options are kept as given, without copying.
     */
    public i_2(G.u0_2 options) {
        this.X = options;
    }
}
