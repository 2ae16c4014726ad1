/*
 * Holds one value Y as a surface-producer callback; the constructor's kind argument is not stored.
 */
package W3;

import io.flutter.view.TextureRegistry;

/** Surface-producer callback (kind 21) holding Y. */
public final class g_2 implements TextureRegistry.SurfaceProducer.Callback {
    public final Object Y;

    public g_2(int kind, Object Y) {
        this.Y = Y;
    }
}
