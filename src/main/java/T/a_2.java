package T;

/** Resolution strategy; c is the default one, used when a selector is given none. */
public class a_2 {
    /**
     * The class has no fields, so one shared instance serves every selector.
     */
    public static final a_2 c = new a_2();
}
