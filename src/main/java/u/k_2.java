package u;

/** Removes a capture-result listener from the camera control when run. */
public class k_2 implements Runnable {
    private final n_2 control;
    private final L_2 listener;

    public k_2(int kind, n_2 control, L_2 listener) {
        this.control = control;
        this.listener = listener;
    }

    @Override
    public void run() {
        // May run while n_2.f is handing out a result. f keeps iterating its snapshot, so the
        // removed listener can still get that one result.
        control.b(listener);
    }
}
