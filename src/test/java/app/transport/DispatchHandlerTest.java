/*
 * Robolectric tests for DispatchHandler, whose constructor takes a kind or collaborator objects
 * and whose methods Q, apply, apply_2, a, b, c, d and f each act according to that kind. The cases
 * cover camera capture steps and auto-exposure waits, an image ring buffer, document batch results
 * and token refresh, value scaling and JSON event encoding, component factories, a message channel
 * that registers instances by id and turns exceptions into error replies, and a gzip JSON upload
 * against a local HTTP server. The fields give each test a session with an inline executor, a
 * pipeline state over it, a completer, and config and control API handlers sharing one registrar.
 * send registers both API handlers on the messenger before each message, then reads the first
 * reply.
 */
package app.transport;

import static android.hardware.camera2.CaptureRequest.CONTROL_AE_LOCK;
import static android.hardware.camera2.CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CaptureResult;
import android.hardware.display.DisplayManager;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Rational;
import android.util.Size;
import android.view.Display;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    /**
     * The inline executor runs posted work on the calling thread, so results are checked right
     * after Q or apply returns.
     */
    private final u.n_2 session = new u.n_2(Runnable::run);
    /**
     * Built from the session's h_2 so that state changes and session config changes meet in the
     * same place.
     */
    private final u.PipelineState state = new u.PipelineState(session.h_2);
    private final h0.i_2 completer = new h0.i_2(new K.l_2(2, null));
    private final ConfigApiHandler config = new ConfigApiHandler(new ApiRegistrar(
        displayContext(), new InstanceManager()));
    private final ControlApiHandler control = new ControlApiHandler(config.registrar);
    private final Messenger messenger = new Messenger();

    /**
     * Binds the application to the default display; kind 3 needs a Display, and
     * errorsBecomeErrorReplies shows the failure when none is found.
     */
    private static Context displayContext() {
        Context app = RuntimeEnvironment.getApplication();
        return app.createDisplayContext(app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY));
    }

    private static TotalCaptureResult converged() {
        // Value 2 is CONTROL_AE_STATE_CONVERGED, the state the exposure waits in these tests
        // complete on.
        return TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, 2).build();
    }

    /**
     * The reply consumer keeps each reply; the first one is itself a list, either [null] for
     * success or an error triple.
     */
    private static List<?> reply(X3.b_2 handler, Object... args) {
        List<Object> out = new ArrayList<>();
        handler.p(Arrays.asList(args), new W.z((Consumer<Object>) out::add, null));
        return (List<?>) out.get(0);
    }

    /** Sends a message as the host does, on channels that DispatchHandler.d sets up, and returns the reply. */
    private List<?> send(int kind, Object... args) {
        // Registering both handlers anew lets CHANNELS[kind] reach config's or control's channels
        // whichever index is sent.
        new DispatchHandler(0, new DispatchHandler(1, config)).d(messenger);
        new DispatchHandler(0, new DispatchHandler(1, control)).d(messenger);
        return reply((message, r) -> messenger.send(ApiSetup.CHANNELS[kind], message, r), args);
    }

    private Object instance(long id) {
        // Reads back the object that a channel message registered under the given id.
        return config.registrar.instanceManager.getInstance(id);
    }

    @Test
    public void sessionPreCaptureAndPostCapture() throws Exception {
        session.options.put(CONTROL_AE_LOCK, true);
        // Kind 22 copies the pending AE lock option into sessionConfig, completes the completer
        // and returns a tag naming the step.
        assertEquals("updateSessionConfigAsync", new DispatchHandler(22, session).Q(completer));
        assertEquals(true, session.sessionConfig.get(CONTROL_AE_LOCK));
        assertTrue(completer.Y.isDone());
        h0.i_2 pre = new h0.i_2(new K.l_2(2, null));
        // Kind 24 sets state.b and the precapture trigger to 1 (START); kind 25 then sets it to 2
        // (CANCEL), undoing the trigger.
        assertEquals("AePreCapture", new DispatchHandler(24, new u.E_2(session, state)).Q(pre));
        assertTrue(state.b);
        assertEquals(1, session.sessionConfig.get(CONTROL_AE_PRECAPTURE_TRIGGER));
        assertTrue(pre.Y.isDone());
        h0.i_2 post = new h0.i_2(new K.l_2(2, null));
        assertEquals("invokePostCaptureFuture", new DispatchHandler(25, new u.G_2(state)).Q(post));
        assertEquals(2, session.sessionConfig.get(CONTROL_AE_PRECAPTURE_TRIGGER));
        assertTrue(post.Y.isDone());
    }

    @Test
    public void stillCaptureCompletesWithItsResult() throws Exception {
        G.O_2 capture = new G.O_2(Runnable::run, () -> "photo");
        // The still capture completes the completer with whatever the supplier returns, here
        // "photo".
        assertEquals("submitStillCapture", new DispatchHandler(new u.J_2(0, session, null), capture).Q(completer));
        assertEquals("photo", completer.Y.get());
    }

    @Test
    public void listenerCompletesOn3AResult() throws Exception {
        u.L_2 listener = new u.L_2(new f4.j_2(23));
        // The completer stays open until a capture result reaches the listener through c.
        assertEquals("waitFor3AResult", new DispatchHandler(23, listener).Q(completer));
        TotalCaptureResult result = converged();
        listener.c(result);
        assertSame(result, completer.Y.get());
    }

    @Test
    public void boundedWaitFor3AResult() throws Exception {
        u.J_2 pipeline = new u.J_2(2_000_000_000L, session, Executors.newSingleThreadScheduledExecutor());
        // TRUE gives a future that completes with the first converged result the session receives
        // through f.
        i2.c_2 future = new DispatchHandler(0, pipeline).apply(Boolean.TRUE);
        TotalCaptureResult result = converged();
        session.f(result);
        assertSame(result, future.get(1, TimeUnit.SECONDS));
        // FALSE returns the shared K.l_2.Z instance at once instead of waiting.
        assertSame(K.l_2.Z, new DispatchHandler(0, pipeline).apply(Boolean.FALSE));
    }

    @Test
    public void zslKeepsLatestImage() {
        u.M0_2 zsl = new u.M0_2(new u.ZslRingBuffer(2));
        DispatchHandler handler = new DispatchHandler(0, zsl);
        // Of three attempts only the real image is kept: the null is skipped and the exception is
        // logged with its simple class name and message.
        handler.b(() -> "image");
        handler.b(() -> null);
        handler.b(() -> { throw new IllegalStateException("closed"); });
        assertEquals(List.of("image"), new ArrayList<>(zsl.c.images));
        assertEquals("Failed to acquire latest image IllegalStateException = closed",
            ShadowLog.getLogsForTag("ZslControlImpl").get(0).msg);
    }

    @Test
    public void batchGetResultsAndUnauthenticatedRefresh() {
        c3.Token token = new c3.Token("t");
        DispatchHandler handler = new DispatchHandler(10, new c3.j_2(new c3.Credentials(token)));
        c2.i_2 ok = new c2.i_2();
        // The documents path is split into its database prefix and each name, giving one
        // (database, name) pair per document.
        ok.b(new x3.m_2("projects/p/databases/d/documents", List.of("a", "b")));
        assertEquals(List.of(new AbstractMap.SimpleImmutableEntry<>("projects/p/databases/d", "a"),
            new AbstractMap.SimpleImmutableEntry<>("projects/p/databases/d", "b")), handler.a(ok.Y));
        c2.i_2 failed = new c2.i_2();
        T2.H_2 error = new T2.H_2("expired", T2.G_2.UNAUTHENTICATED);
        failed.a(error);
        // An UNAUTHENTICATED error is rethrown unchanged and clears the cached token so the next
        // call fetches a new one.
        assertSame(error, assertThrows(T2.H_2.class, () -> handler.a(failed.Y)));
        assertNull(token.value);
    }

    @Test
    public void forwardsTaskOutcome() {
        c2.i_2 done = new c2.i_2();
        done.b("value");
        c2.i_2 source = new c2.i_2();
        // Kind 11 returns null and copies the finished task's value into source.
        assertNull(new DispatchHandler(11, source).a(done.Y));
        assertEquals("value", source.Y.k());
    }

    @Test
    public void scalesByRatioAndEncodesSessionEvent() throws Exception {
        d0.z encoder = new d0.z(Runnable::run, new d0.d_2("audio/mp4a-latm"), 0);
        encoder.r = new Rational(3, 2);
        // 1000 × 3/2 = 1500, so kind 13 scales the value by the encoder's ratio.
        assertEquals(1500L, new DispatchHandler(13, encoder).apply_2(1000L));
        byte[] bytes = (byte[]) new DispatchHandler(14, null).apply_2(new n3.P_2("s1", 5));
        // Kind 14 needs no target and encodes the session event as JSON bytes with type, id and
        // timestamp.
        assertEquals("{\"eventType\":\"SESSION_START\",\"sessionId\":\"s1\",\"eventTimestampUs\":5}", new String(bytes));
    }

    @Test
    public void componentFactories() {
        u.v0_2 container = new u.v0_2();
        t2.p_2 key = new t2.p_2();
        j2.h app = new j2.h("app", "1:2");
        Object provided = new e3.e_2() {};
        // The container resolves entries by class or by key object; each factory kind below pulls
        // what it needs from it.
        container.a.put(j2.h.class, app);
        container.a.put(key, (java.util.concurrent.Executor) Runnable::run);
        container.a.put(Context.class, config.registrar.context);
        container.a.put(e3.e_2.class, provided);
        com.google.firebase.storage.FirebaseStorage storage = (com.google.firebase.storage.FirebaseStorage)
            new DispatchHandler(12, new com.google.firebase.storage.StorageRegistrar(key)).f(container);
        assertSame(app, storage.app);
        assertSame(container.e(key), storage.executor);
        // Kind 16 names the component from the app name and id joined by "+", and takes the same
        // executor that the storage instance got.
        e3.d_2 component = (e3.d_2) new DispatchHandler(16, key).f(container);
        assertEquals("app+1:2", component.key);
        assertSame(provided, component.provider.get());
        assertSame(storage.executor, component.executor);
        // Kind 17 returns its stored value no matter what the container holds.
        assertEquals("value", new DispatchHandler(17, "value").f(container));
    }

    @Test
    public void registersInstancesThroughMessenger() {
        // A success reply is a one-element list holding null.
        List<Object> ok = Collections.singletonList(null);
        Map<Object, Object> options = Map.of(CONTROL_AE_LOCK, true);
        Size size = new Size(1, 2);
        G.E_2 info = new G.E_2() {};
        // Channel 0 registers Size(640, 480) under id 1; later channels register a key, an options
        // map, a display-bound object, a control-owned object and a size wrapper.
        assertEquals(ok, send(0, 1L, 640L, 480L));
        assertEquals(new Size(640, 480), instance(1));
        assertEquals(ok, send(1, 2L));
        assertSame(CONTROL_AE_LOCK, instance(2));
        assertEquals(ok, send(2, 3L, options));
        assertEquals(options, instance(3));
        assertEquals(ok, send(3, 4L, info, 0.5, 0.25));
        assertSame(info, ((B.C_2) instance(4)).cameraInfo);
        assertNotNull(((B.C_2) instance(4)).display);
        assertEquals(ok, send(4, 5L));
        assertSame(control, ((N0.o_2) instance(5)).owner);
        assertEquals(ok, send(5, 6L, size));
        assertSame(size, ((ResolutionSize) instance(6)).size);
        T.a_2 strategy = new T.a_2();
        // A null strategy argument falls back to T.a_2.c instead of staying null.
        assertEquals(ok, send(6, 7L, instance(6), null, strategy));
        assertSame(strategy, ((T.b_2) instance(7)).strategy);
        assertEquals(ok, send(6, 8L, null, null, null));
        assertSame(T.a_2.c, ((T.b_2) instance(8)).strategy);
        assertEquals(ok, send(7, 9L));
        assertSame(config, ((ConfigApiCallback) instance(9)).handler);
    }

    @Test
    public void errorsBecomeErrorReplies() {
        // Returning no display makes kind 3 throw, which the handler turns into a three-part error
        // reply.
        Context noDisplay = new ContextWrapper(config.registrar.context) {
            @Override
            public Display getDisplay() {
                return null;
            }
        };
        List<?> reply = reply(new DispatchHandler(3, new ControlApiHandler(new ApiRegistrar(noDisplay, null))),
            1L, new G.E_2() {}, 0.5, 0.5);
        assertEquals("IllegalStateException", reply.get(0));
        // The reply holds the simple class name, the exception's toString, and a cause plus stack
        // trace string.
        assertEquals("java.lang.IllegalStateException: A Display could not be retrieved.", reply.get(1));
        assertTrue(((String) reply.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
        InstanceManager failing = new InstanceManager() {
            @Override
            public void addInstance(long identifier, Object instance) {
                // An ApiError passes its code, message and details straight into the reply.
                throw new ApiError("code", "message", "details");
            }
        };
        assertEquals(List.of("code", "message", "details"),
            reply(new DispatchHandler(4, new ControlApiHandler(new ApiRegistrar(null, failing))), 1L));
    }

    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String received;

    private static G.H_2 upload(int port, String path, u1.m_2 body) throws Exception {
        // Each upload builds a fresh handler and request holding the URL, the API key "key" and
        // the body.
        return new DispatchHandler(0, new t1.b_2(new t1.EncoderHolder(t1.EncoderHolder.OPTIONS), 5000))
            .c(new Y2.N_2(new URL("http://127.0.0.1:" + port + path), "key", body));
    }

    @Test
    public void uploadsGzipJson() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the API key header followed by the gunzipped request body.
            received = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
                + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes());
            String path = exchange.getRequestURI().getPath();
            // /ok answers 200 with gzip encoding, /moved answers 302 with a Location, and any
            // other path answers 503; every body is the same gzipped JSON.
            exchange.getResponseHeaders().add(path.equals("/ok") ? "Content-Encoding" : "Location",
                path.equals("/ok") ? "gzip" : "http://127.0.0.1/next");
            exchange.sendResponseHeaders(path.equals("/ok") ? 200 : path.equals("/moved") ? 302 : 503, 0);
            try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                out.write("{\"nextRequestWaitMillis\":\"42\"}".getBytes());
            }
        });
        server.start();
        int port = server.getAddress().getPort();
        u1.m_2 body = new u1.m_2(List.of("a"));
        G.H_2 ok = upload(port, "/ok", body);
        // The body's entries are serialized under logRequest.
        assertEquals("key {\"logRequest\":[\"a\"]}", received);
        assertEquals(200, ok.code);
        // The wait time arrives as the string "42" and is parsed to a number.
        assertEquals(42, ok.nextRequestMillis);
        G.H_2 moved = upload(port, "/moved", body);
        assertEquals(302, moved.code);
        assertEquals(new URL("http://127.0.0.1/next"), moved.redirect);
        assertEquals(503, upload(port, "/fail", body).code);
        // A body entry that cannot be encoded is reported as code 400.
        assertEquals(400, upload(port, "/ok", new u1.m_2(List.of(new Object()))).code);
        server.stop(0);
        // With the server stopped the connection fails, and the failure is reported as code 500.
        assertEquals(500, upload(port, "/ok", body).code);
    }
}
