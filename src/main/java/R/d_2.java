package R;

import android.view.Surface;
import java.util.function.Consumer;

/** Listener of a provided surface: releases surface b once the request no longer uses it. */
public final class d_2 implements Consumer {
    public final Surface b;

    public d_2(Z4.s_2 a, Surface b, app.transport.j0_2 c) {
        this.b = b;
    }

    @Override
    public void accept(Object released) {
        b.release();
    }
}
