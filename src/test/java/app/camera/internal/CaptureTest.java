package app.camera.internal;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.util.Size;
import cameracore.CaptureCallback;
import cameracore.CaptureConfig;
import cameracore.CaptureOutcome;
import cameracore.SessionSetup;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import options.ResultEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import processing.SurfaceOutputHandle;
import streams.StreamGroup;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    static final CaptureOutcome RESULT = new CaptureOutcome() {
        public long getKey() { return 7L; }
        public int getFlashState() { return 4; }
    };

    // An ImageProxy that only counts its close() calls
    static ImageProxy counting(AtomicInteger closes) {
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
                (p, m, a) -> m.getName().equals("close") ? (Object) closes.incrementAndGet() : null);
    }

    @Test
    public void bufferPlanes() {
        ByteBuffer buf = ByteBuffer.allocate(4);
        BufferPlane semiPlanar = new BufferPlane(buf, 640), plain = new BufferPlane(640, buf);
        assertEquals(640, semiPlanar.getRowStride());
        assertEquals(2, semiPlanar.getPixelStride());
        assertSame(buf, semiPlanar.getBuffer());
        assertEquals(640, plain.getRowStride());
        assertEquals(1, plain.getPixelStride());
        assertSame(buf, plain.getBuffer());
    }

    @Test
    public void planarProxyPlanes() {
        ByteBuffer y = ByteBuffer.allocate(1), u = ByteBuffer.allocate(1), v = ByteBuffer.allocate(1);
        PlanarImageProxy proxy = new PlanarImageProxy(counting(new AtomicInteger()), y, u, v, 640, 480);
        ImagePlane[] planes = proxy.getPlanes();
        assertSame(y, planes[0].getBuffer());
        assertEquals(1, planes[0].getPixelStride());
        assertSame(v, planes[2].getBuffer());
        assertEquals(2, planes[2].getPixelStride());
        assertEquals(640, planes[1].getRowStride());
        assertEquals(640, proxy.getWidth());
        assertEquals(480, proxy.getHeight());
    }

    @Test
    public void collectorMatchesResultWithImage() {
        List<ResultEntry> handed = new ArrayList<>();
        CaptureCollector collector = new CaptureCollector((image, entry) -> handed.add(entry));
        collector.pendingImages.put(7L, counting(new AtomicInteger()));
        new CallbackAdapter(0, collector).onCaptureCompleted(7, RESULT);
        assertSame(RESULT, handed.get(0).result);
        assertTrue(collector.pendingResults.isEmpty() && collector.pendingImages.isEmpty());
        collector.closed = true;
        new CallbackAdapter(0, collector).onCaptureCompleted(7, RESULT);
        assertTrue(collector.pendingResults.isEmpty());
        assertEquals(1, handed.size());
    }

    @Test
    public void streamGroupFansOutTaggedResults() {
        List<CaptureOutcome> got = new ArrayList<>();
        CaptureCallback callback = new CaptureCallback() {
            @Override public void onCaptureCompleted(int id, CaptureOutcome r) { got.add(r); }
        };
        StreamGroup group = new StreamGroup();
        group.children.add(new UseCaseNode(new SessionSetup(new CaptureConfig(List.of(callback), "tag"))));
        new CallbackAdapter(2, group).onCaptureCompleted(7, RESULT);
        streams.TaggedCaptureResult tagged = (streams.TaggedCaptureResult) got.get(0);
        assertEquals("tag", tagged.tags);
        assertEquals(7L, tagged.getKey());
        assertEquals(4, tagged.getFlashState());
    }

    @Test
    public void captureFailureCompletesTargetOffThread() throws Exception {
        CompletableFuture<Object> future = new CompletableFuture<>();
        new CallbackAdapter(1, future).onCaptureFailed(7);
        ExecutionException e = assertThrows(ExecutionException.class, () -> future.get(5, TimeUnit.SECONDS));
        assertEquals("Capture request failed", e.getCause().getMessage());
    }

    @Test
    public void otherKindEventPairsDoNothing() {
        CompletableFuture<Object> future = new CompletableFuture<>();
        new CallbackAdapter(0, future).onCaptureFailed(1);
        new CallbackAdapter(1, future).onCaptureCompleted(1, RESULT);
        assertFalse(future.isDone());
    }

    @Test
    public void closingImageClosesWrappedCloseable() throws Exception {
        AtomicInteger source = new AtomicInteger(), other = new AtomicInteger();
        PlanarImageProxy proxy = new PlanarImageProxy(counting(source), null, null, null, 1, 1);
        proxy.addOnImageCloseListener(new CloseableWrapper(proxy, counting(other), 0));
        proxy.close();
        assertEquals(1, source.get());
        assertEquals(1, other.get());
        assertThrows(NullPointerException.class, () -> new CloseableWrapper(proxy, null, 0).onImageClose(proxy));
    }

    @Test
    public void nullSafeCloseClosesOnlyNonNull() {
        AtomicInteger other = new AtomicInteger();
        new CloseableWrapper(null, counting(other), 1).onImageClose(null);
        new CloseableWrapper(null, null, 1).onImageClose(null);
        assertEquals(1, other.get());
    }

    @Test
    public void resolutionInfoEquality() {
        ResolutionInfo a = new ResolutionInfo(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        ResolutionInfo b = new ResolutionInfo(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new ResolutionInfo(new Size(4, 3), new Rect(0, 0, 4, 3), 0));
        assertEquals("ResolutionInfoInternal{resolution=4x3, cropRect=Rect(0, 0 - 4, 3), rotationDegrees=90}", a.toString());
    }

    @Test
    public void surfaceOutputEventEquality() {
        SurfaceOutputHandle handle = new SurfaceOutputHandle() {};
        SurfaceOutputEvent event = new SurfaceOutputEvent(handle);
        assertEquals(event, new SurfaceOutputEvent(handle));
        assertNotEquals(event, new SurfaceOutputEvent(new SurfaceOutputHandle() {}));
        assertEquals(handle.hashCode() ^ 0xd5009d89, event.hashCode());
        assertThrows(NullPointerException.class, () -> new SurfaceOutputEvent(null));
    }
}
