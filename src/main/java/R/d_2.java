package R;

import android.view.Surface;
import java.util.function.Consumer;

/** Listener of a provided surface: releases surface b once the request no longer uses it. */
public final class d_2 implements Consumer {
    public final Z4.s_2 a;
    public final Surface b;
    public final app.transport.j0_2 c;

    public d_2(Z4.s_2 a, Surface b, app.transport.j0_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void accept(Object released) {
        b.release();
    }
}
