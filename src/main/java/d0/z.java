package d0;

import android.graphics.SurfaceTexture;
import android.util.Rational;
import android.view.Surface;
import java.util.concurrent.Executor;

/** Encoder: a video MIME type gets a surface input holding a new surface, audio an input that is not a surface, others fail. */
public class z {
    public final String a = "VideoEncoder";
    public final k_2 f;
    /** Capture-to-encode time ratio, null when none. */
    public Rational r;

    /**
     * executor and timebase are not kept.
     */
    public z(Executor executor, d_2 callback, int timebase) throws A_2 {
        // Only the prefix is checked, so any video/ subtype gets a surface input.
        if (callback.a.startsWith("video/")) {
            y_2 input = new y_2(this);
            // Y is assigned directly rather than through a(..), so no listener is notified of this
            // surface.
            input.Y = new Surface(new SurfaceTexture(false));
            f = input;
        } else if (callback.a.startsWith("audio/")) {
            f = new k_2() {
            };
        } else {
            // Throwing here leaves no encoder for the caller.
            throw new A_2("Unsupported MIME type " + callback.a);
        }
    }
}
