package sqlite.events;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import io.flutter.view.TextureRegistry;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private final G.Y_2 handle = new G.Y_2();
    private final List<CameraCaptureSession> configured = new ArrayList<>();

    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class ShadowFailingDevice extends ShadowCameraDeviceImpl {
        @Implementation
        protected CaptureRequest.Builder createCaptureRequest(int template) {
            throw ShadowFailingDevice.<RuntimeException>raise(new CameraAccessException(CameraAccessException.CAMERA_ERROR));
        }

        /**
         * Generic throw: the unchecked cast lets the checked CameraAccessException leave
         * createCaptureRequest, which declares none. T is inferred as RuntimeException at the call
         * site.
         */
        private static <T extends Throwable> T raise(Throwable t) throws T {
            throw (T) t;
        }
    }

    /**
     * Kept across calls so the fake camera "0" is added and opened only once per test. Later calls
     * to open reuse the device.
     */
    private final CameraDevice[] device = new CameraDevice[1];

    private i2.c_2 open(int state) throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        if (device[0] == null) {
            shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
            manager.openCamera("0", new CameraDevice.StateCallback() {
                public void onOpened(CameraDevice d) { device[0] = d; }
                public void onDisconnected(CameraDevice d) { }
                public void onError(CameraDevice d, int e) { }
            }, new Handler(Looper.getMainLooper()));
            // openCamera reports onOpened through a main-looper handler. Idling runs it, so
            // device[0] is set before use.
            shadowOf(Looper.getMainLooper()).idle();
        }
        u.e0_2 session = new u.e0_2(List.of(handle), new u.d0_2(1, List.of((u.B0) configured::add)),
                new u.E0_2(new J.l_2(Runnable::run)), state);
        G.P_2 repeating = new G.P_2(new ArrayList(), G.u0_2.a(G.p0_2.e()), 1, false, new ArrayList(), false, G.N0_2.b, null);
        G.I0_2 setup = new G.I0_2(new ArrayList(List.of(new G.k_2(handle))), new ArrayList(), repeating, 0, null);
        i2.c_2 future = new DispatchingCallback(session, setup, device[0], 0).apply(List.of(new Surface(new SurfaceTexture(false))));
        // Delivers the session callbacks queued on the main looper before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // State 3 must have moved to 7 after the open. Any other state must be left as given.
        assertEquals(state == 3 ? 7 : state, u.x_2.i(session.j));
        return future;
    }

    static Throwable failure(i2.c_2 future) throws Exception {
        try {
            // A successful future yields an Error naming its value, so an expected-cause
            // instanceof check fails instead of passing by accident.
            return new Error("done: " + future.get());
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void opensCaptureSession() throws Exception {
        assertSame(open(3).get(), configured.get(0));
    }

    @Test
    public void refusesOtherStates() throws Exception {
        // States 0, 2 and 7 are refused with IllegalStateException. State 4 cancels the future
        // instead.
        for (int state : new int[]{0, 2, 7}) {
            assertTrue(failure(open(state)) instanceof IllegalStateException);
        }
        assertTrue(failure(open(4)) instanceof CancellationException);
    }

    @Test
    @Config(shadows = ShadowFailingDevice.class)
    public void failsOnCameraAccess() throws Exception {
        assertTrue(failure(open(3)) instanceof CameraAccessException);
    }

    @Test
    public void servesSurfaceRequest() {
        TextureRegistry.SurfaceTextureProducer producer = new TextureRegistry.SurfaceTextureProducer();
        B.I0_2 request = new B.I0_2(new Size(320, 240), 0);
        new DispatchingCallback(new Z4.s_2(), producer, new app.transport.j0_2(), 0).c(request);
        assertEquals(240, producer.height);
        assertSame(request, ((W3.g_2) producer.callback).Y);
        assertSame(producer.getSurface(), request.c);
    }
}
