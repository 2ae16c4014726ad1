package u;

/** Removes a capture-result listener from the camera control when run. */
public class k_2 implements Runnable {
    private final n_2 session;
    private final L_2 listener;

    public k_2(int kind, n_2 session, L_2 listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        session.b(listener);
    }
}
