package surface;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import app.dispatch.SurfaceOutputImpl;
import executors.CameraExecutor;
import java.util.HashMap;
import java.util.Map;

/** Input textures and output surfaces of one render thread. */
public class SurfaceManager implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Input surfaces still provided; SurfaceCallback lowers it when one is done with.
     */
    public int inputCount;
    public final SurfaceState surfaceState;
    public final CameraExecutor executor;
    public final Handler handler;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    /**
     * A plain HashMap keyed by output, so it is not synchronized.
     */
    public final Map<SurfaceOutputImpl, Surface> outputSurfaces = new HashMap<>();

    public SurfaceManager(SurfaceState surfaceState, CameraExecutor executor, Handler handler) {
        this.surfaceState = surfaceState;
        this.executor = executor;
        this.handler = handler;
    }

    /** Latches the new frame into the texture the output surfaces are drawn from. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // updateTexImage must run on the thread that owns the texture's GL context; a new frame is
        // not drawn until it is latched.
        texture.updateTexImage();
    }
}
