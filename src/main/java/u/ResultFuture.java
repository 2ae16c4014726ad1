package u;

/** Future of a capture-result listener; Y is the underlying future. */
public class ResultFuture {
    /**
     * Final: set once in the constructor and never replaced.
     */
    public final i2.c_2 Y;

    public ResultFuture(i2.c_2 future) {
        this.Y = future;
    }
}
