package tostring;

/** One named value of a toString list. */
public class ValueHolder {
    public final int kind;
    public final boolean flag;
    public ValueHolder next;
    public Object value;
    public Object name;

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
