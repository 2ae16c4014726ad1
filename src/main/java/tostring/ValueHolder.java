package tostring;

/** One named value of a toString list. */
public class ValueHolder {
    public ValueHolder next;
    public Object value;
    public Object name;

    /**
     * kind and flag are ignored; all fields start null.
     */
    public ValueHolder(int kind, boolean flag) {
    }
}
