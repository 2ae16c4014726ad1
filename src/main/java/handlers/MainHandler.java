package handlers;

import android.os.Handler;
import android.os.Looper;

/** Handler on the given looper; the kind of work it carries is not kept. */
public class MainHandler extends Handler {

    /**
     * kind is dropped, so handlers on one looper behave alike.
     */
    public MainHandler(Looper looper, int kind) {
        super(looper);
    }
}
