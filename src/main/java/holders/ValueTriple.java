package holders;

/** Three loose values. */
public class ValueTriple {
    public Object first;
    public Object second;
    public Object third;

    /**
     * kind is ignored, and all three fields start null.
     */
    public ValueTriple(int kind) {
    }
}
