package N0;

/** Object bound to the handler that owns it. */
public class o_2 {
    public final int kind;
    public final Object owner;

    /**
     * Kind and owner are kept as given; nothing here checks them.
     */
    public o_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
