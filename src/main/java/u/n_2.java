package u;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** Camera control: executor (c), focus control (h_2), request options and capture-result listeners. */
public class n_2 {
    public final Executor c;
    public final FocusControl h_2 = new FocusControl(this);
    public final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();
    /** The options the repeating session request was last built from. */
    public Map<CaptureRequest.Key<?>, Object> sessionConfig = new HashMap<>();
    /**
     * Copy-on-write, so listeners can be added or removed (as k_2 does) while f iterates. f sees
     * the list as it was when it started.
     */
    private final List<L_2> listeners = new CopyOnWriteArrayList<>();

    public n_2(Executor executor) {
        this.c = executor;
    }

    public void a(L_2 listener) {
        listeners.add(listener);
    }

    public void b(L_2 listener) {
        // Removes one registration: a listener added twice stays registered once.
        listeners.remove(listener);
    }

    /** Hands a capture result to every listener. */
    public void f(CaptureResult result) {
        // Runs on the caller's thread in registration order, not on executor c.
        for (L_2 listener : listeners) {
            listener.c(result);
        }
    }

    /** Session-config update: the session request is rebuilt from the current options. */
    public void g() {
        // A snapshot: later changes to options reach sessionConfig only when g runs again.
        sessionConfig = new HashMap<>(options);
    }
}
