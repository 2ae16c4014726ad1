package W3;

import io.flutter.view.TextureRegistry;

/** Surface-producer callback (kind 21) holding Y. */
public final class g_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object Y;

    public g_2(int kind, Object Y) {
        this.kind = kind;
        this.Y = Y;
    }
}
