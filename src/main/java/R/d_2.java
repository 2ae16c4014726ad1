package R;

import android.view.Surface;
import java.util.function.Consumer;

/** Listener of a provided surface: releases surface b once the request no longer uses it. */
public final class d_2 implements Consumer {
    public final Surface b;

    public d_2(Z4.s_2 plugin, Surface surface, app.transport.j0_2 handle) {
        this.b = surface;
    }

    /**
     * b is released whatever surface is passed in, and must not be used afterwards.
     */
    @Override
    public void accept(Object released) {
        b.release();
    }
}
