package u;

import android.hardware.camera2.CaptureResult;

/** Capture-result listener: the first result its check accepts goes to completer a, which completes b. */
public class L_2 {
    public h0.i_2 a;
    public final ResultFuture b;
    private final f4.j_2 check;

    public L_2(f4.j_2 check) {
        this.check = check;
        // a is not set here; c expects it to be assigned before a result passes the check.
        this.b = new ResultFuture(J.j_2.s(new app.transport.DispatchHandler(23, this)));
    }

    public void c(CaptureResult result) {
        // Results the check rejects are dropped without notice.
        if (check.a(result)) {
            a.b(result);
        }
    }
}
