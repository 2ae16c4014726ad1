package handlers;

import android.os.Handler;
import android.os.Looper;

/** Handler on the given looper, tagged with the kind of work it carries. */
public class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
