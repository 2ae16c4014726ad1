package u;

/** Still-capture callback: completes the completer with the capture's result (a) or failure (b). */
public class I_2 {
    private final h0.i_2 completer;

    /**
     * kind is not stored; both outcomes go to the same completer.
     */
    public I_2(int kind, h0.i_2 completer) {
        this.completer = completer;
    }

    public void a(Object result) {
        completer.b(result);
    }

    public void b(Throwable failure) {
        completer.d(failure);
    }
}
