package video;

/** Holder of two values whose roles depend on kind (18: in-memory bundle cache). */
public class ResultSink {
    /**
     * Nothing ties first and second to kind; readers cast them according to kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultSink(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
