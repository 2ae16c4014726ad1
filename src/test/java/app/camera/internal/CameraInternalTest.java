/*
 * Robolectric tests for the static helpers in CameraHelpers and for small camera classes: view
 * visibility, option merging and typed reads, flash EXIF tags, planar image proxies, result
 * routing through CallbackAdapter kinds, value equality and the many ConfigBuilder constructors.
 * The helpers opts, result and counting build fixtures shared by the tests; each test otherwise
 * builds its own objects.
 */
package app.camera.internal;

import static app.camera.internal.CameraHelpers.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;
import app.analytics.AppPrefs;
import cameracore.*;
import database.DatabaseId;
import exif.ExifBuilder;
import filters.SelectionFilter;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import metadata.KeyValueStore;
import options.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import processing.SurfaceOutputHandle;
import selection.*;
import session.WorkerHolder;
import streams.*;
import tasks.OptionSetting;
import workers.WorkerSet;

@RunWith(RobolectricTestRunner.class)
public class CameraInternalTest {
    /**
     * Two option keys reused across tests.
     */
    static final OptionKey A = new OptionKey("a"), B = new OptionKey("b");
    static final OptionPriority OPT = OptionPriority.OPTIONAL, REQ = OptionPriority.REQUIRED;

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Arguments alternate key and value, and each pair is put at OPTIONAL priority, e.g. opts(A,
     * "a") holds A=a.
     */
    static MutableOptions opts(Object... kv) {
        MutableOptions o = MutableOptions.create();
        for (int i = 0; i < kv.length; i += 2) o.put((OptionKey) kv[i], OPT, kv[i + 1]);
        return o;
    }

    /**
     * A capture result whose key is always 7 and whose flash state is the argument; tests match it
     * against images or captures held under 7.
     */
    static CaptureOutcome result(int flash) {
        return new CaptureOutcome() {
            public long getKey() { return 7L; }
            public int getFlashState() { return flash; }
        };
    }

    // Counts close(); the other methods return null
    static ImageProxy counting(AtomicInteger closes) {
        // Only close() does work, incrementing closes and returning the new count, so a null
        // counter is usable only where close is never invoked.
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class<?>[] {ImageProxy.class},
                (p, m, a) -> m.getName().equals("close") ? (Object) closes.incrementAndGet() : null);
    }

    /**
     * Mode 2 attaches the view to the container and 3 sets it GONE; after modes 4 and 9 it is
     * INVISIBLE, and mode 1 detaches it, leaving the container empty.
     */
    @Test
    public void appliesVisibility() {
        FrameLayout box = new FrameLayout(ctx());
        View view = new View(ctx());
        applyVisibility(2, view, box);
        assertSame(box, view.getParent());
        applyVisibility(3, view, box);
        assertEquals(View.GONE, view.getVisibility());
        applyVisibility(4, view, box);
        applyVisibility(9, view, box);
        assertEquals(View.INVISIBLE, view.getVisibility());
        applyVisibility(1, view, box);
        assertEquals(0, box.getChildCount());
    }

    /**
     * A null argument raises an NPE whose message ends with the method and parameter name; with
     * both null the view is reported, so the view is checked first.
     */
    @Test
    public void nullViewOrContainerThrowsKotlinStyleNpe() {
        for (View view : new View[] {null, new View(ctx())}) {
            NullPointerException e = assertThrows(NullPointerException.class, () -> applyVisibility(1, view, null));
            assertTrue(e.getMessage().endsWith("CameraHelpers.applyVisibility, parameter "
                    + (view == null ? "view" : "container")));
        }
    }

    /**
     * concatWithLong appends the number to the prefix; encoder state 4 is named ENABLED, and
     * source state 7 gives the string null.
     */
    @Test
    public void stringHelpersAndStates() {
        assertEquals("id5", concatWithLong("id", 5L));
        assertEquals("ENABLED", describeEncoderState(4));
        assertEquals("null", describeSourceState(7));
    }

    /**
     * The REQUIRED value for A in the extended options beats the OPTIONAL one and keeps its
     * priority, B passes through from the other set, and two nulls give the shared EMPTY bundle.
     */
    @Test
    public void mergesConfigs() {
        MutableOptions ext = MutableOptions.create();
        ext.put(A, REQ, "x");
        OptionBundle merged = mergeConfigs(ext, opts(A, "a", B, "b"));
        assertEquals("x", merged.get(A));
        assertEquals(REQ, merged.getPriority(A));
        assertEquals("b", merged.get(B));
        assertSame(OptionBundle.EMPTY, mergeConfigs(null, null));
    }

    /**
     * The merged SelectionSpec takes primary from the base spec and filter from the extended one
     * instead of replacing the whole value; merging ext alone returns its spec instance unchanged.
     */
    @Test
    public void mergeOptionMergesSelectionSpecByPart() {
        PrimaryRule p = new PrimaryRule();
        SelectionFilter f = new SelectionFilter();
        OptionKey key = SelectionOptions.SELECTION_SPEC;
        MutableOptions merged = opts();
        MutableOptions ext = opts(key, new SelectionSpec(null, null, f));
        mergeOption(merged, opts(key, new SelectionSpec(p, null, null)), ext, key);
        SelectionSpec spec = (SelectionSpec) merged.get(key);
        assertSame(p, spec.primary);
        assertSame(f, spec.filter);
        assertSame(ext.get(key), mergeConfigs(ext, null).get(key));
    }

    /**
     * The check needs a SurfaceProcessingQuirk that answers true; a non-quirk entry or a quirk
     * answering false does not count.
     */
    @Test
    public void surfaceProcessingQuirk() {
        SurfaceProcessingQuirk no = () -> false, yes = () -> true;
        assertFalse(hasSurfaceProcessingQuirk(new QuirkSet(List.of("other", no))));
        assertTrue(hasSurfaceProcessingQuirk(new QuirkSet(List.of(no, yes))));
    }

    /**
     * ConfigHolder just returns its options, so a lambda works; setOption writes B at REQUIRED,
     * getOptionValue returns that priority, retrieveOption the value, and insertOption on A gives
     * back its existing a.
     */
    @Test
    public void configHolderAccessors() {
        MutableOptions o = opts(A, "a");
        ConfigHolder holder = () -> o;
        setOption(holder, new OptionSetting(B, REQ, "b"));
        assertEquals(REQ, getOptionValue(holder, B));
        assertEquals("b", retrieveOption(holder, B));
        assertEquals("a", insertOption(holder, A, OPT));
    }

    /**
     * Executor, rotation and name are read back as stored; a missing config provider falls back to
     * FlagKeys.DEFAULT, while a missing camera id throws IllegalArgumentException.
     */
    @Test
    public void executorAndTypedReads() {
        Executor executor = r -> {};
        MutableOptions o = opts(ExecutorOptions.EXECUTOR, executor, UseCaseOptions.TARGET_ROTATION, 3, NameOptions.NAME, "n");
        assertSame(executor, getExecutor(o, null));
        assertEquals(3, getTargetRotationOption(o));
        assertEquals("n", getNameOption(o));
        assertSame(FlagKeys.DEFAULT, getDefaultConfigProvider(o));
        assertThrows(IllegalArgumentException.class, () -> getRequiredCameraId(o));
    }

    /**
     * Adds flash tags for the given state and returns Flash and LightSource from the first
     * attribute map joined by a slash, with null for an absent tag.
     */
    static String flash(int state) {
        ExifBuilder exif = new ExifBuilder();
        addFlashExifTags(result(state), exif);
        return exif.attributes.get(0).get("Flash") + "/" + exif.attributes.get(0).get("LightSource");
    }

    @Test
    public void flashExifTags() {
        // State 2 gives Flash 32, 3 gives 0, and 4 gives Flash 1 with LightSource 4; states 1 and
        // 7 write neither tag, and an unknown state logs under ExifData.
        assertEquals("32/null", flash(2));
        assertEquals("0/null", flash(3));
        assertEquals("1/4", flash(4));
        assertEquals("null/null", flash(1));
        assertEquals("null/null", flash(7));
        assertEquals("Unknown flash state: null", ShadowLog.getLogsForTag("ExifData").get(0).msg);
    }

    /**
     * The same buffer serves planes 1 and 2; plane 0 has pixel stride 1, plane 1 stride 2 with row
     * stride equal to the width 640, and height stays 480.
     */
    @Test
    public void planarProxyPlanes() {
        ByteBuffer u = ByteBuffer.allocate(1);
        PlanarImageProxy proxy = new PlanarImageProxy(null, null, u, u, 640, 480);
        ImagePlane[] planes = proxy.getPlanes();
        assertSame(u, planes[1].getBuffer());
        assertEquals(1, planes[0].getPixelStride());
        assertEquals(2, planes[1].getPixelStride());
        assertEquals(640, planes[1].getRowStride());
        assertEquals(480, proxy.getHeight());
    }

    /**
     * Kind 0 feeds a CaptureCollector: with an image pending under key 7, a completed result with
     * key 7 is paired and handed on, while a closed collector keeps no results.
     */
    @Test
    public void collectorMatchesResultWithImage() {
        List<ResultEntry> handed = new ArrayList<>();
        CaptureCollector collector = new CaptureCollector((image, entry) -> handed.add(entry));
        collector.pendingImages.put(7L, counting(null));
        new CallbackAdapter(0, collector).onCaptureCompleted(7, result(1));
        assertEquals(7L, handed.get(0).result.getKey());
        collector.closed = true;
        new CallbackAdapter(0, collector).onCaptureCompleted(7, result(1));
        assertTrue(collector.pendingResults.isEmpty());
    }

    /**
     * Kind 2 adapts a StreamGroup, so each child's callbacks get the result wrapped as a
     * TaggedCaptureResult that still reports key 7.
     */
    @Test
    public void streamGroupFansOutTaggedResults() {
        List<CaptureOutcome> got = new ArrayList<>();
        CaptureCallback callback = new CaptureCallback() {
            @Override public void onCaptureCompleted(int id, CaptureOutcome r) { got.add(r); }
        };
        StreamGroup group = new StreamGroup();
        group.children.add(new UseCaseNode(new SessionSetup(new CaptureConfig(List.of(callback), "tag"))));
        new CallbackAdapter(2, group).onCaptureCompleted(7, result(1));
        assertEquals(7L, ((TaggedCaptureResult) got.get(0)).getKey());
    }

    /**
     * Neither a kind 0 failure nor a kind 1 completion finishes the future at once; a kind 1
     * failure fails it, possibly on another thread, hence the timed get.
     */
    @Test
    public void captureFailureFailsTargetOffThread() {
        CompletableFuture<Object> future = new CompletableFuture<>();
        new CallbackAdapter(0, future).onCaptureFailed(1);
        new CallbackAdapter(1, future).onCaptureCompleted(1, result(1));
        assertFalse(future.isDone());
        new CallbackAdapter(1, future).onCaptureFailed(7);
        assertThrows(ExecutionException.class, () -> future.get(5, TimeUnit.SECONDS));
    }

    /**
     * Closing the proxy closes its wrapped image and runs the kind 0 listener, which closes its
     * closeable: two closes. Kind 0 with null throws an NPE, kind 1 with null does nothing, and
     * kind 1 with a counter closes it, making three.
     */
    @Test
    public void closingImageClosesWrappedCloseable() throws Exception {
        AtomicInteger closes = new AtomicInteger();
        PlanarImageProxy proxy = new PlanarImageProxy(counting(closes), null, null, null, 1, 1);
        proxy.addOnImageCloseListener(new CloseableWrapper(proxy, counting(closes), 0));
        proxy.close();
        assertEquals(2, closes.get());
        assertThrows(NullPointerException.class, () -> new CloseableWrapper(proxy, null, 0).onImageClose(proxy));
        new CloseableWrapper(proxy, null, 1).onImageClose(proxy);
        new CloseableWrapper(proxy, counting(closes), 1).onImageClose(proxy);
        assertEquals(3, closes.get());
    }

    /**
     * ResolutionInfo compares the crop rect by value, so a copy hashes the same, and rotation
     * takes part; SurfaceOutputEvent is equal by handle and rejects null.
     */
    @Test
    public void valueEquality() {
        Size size = new Size(4, 3);
        Rect rect = new Rect(0, 0, 4, 3);
        ResolutionInfo a = new ResolutionInfo(size, rect, 90);
        assertEquals(a.hashCode(), new ResolutionInfo(size, new Rect(rect), 90).hashCode());
        assertNotEquals(a, new ResolutionInfo(size, rect, 0));
        SurfaceOutputHandle handle = new SurfaceOutputHandle() {};
        assertEquals(new SurfaceOutputEvent(handle), new SurfaceOutputEvent(handle));
        assertThrows(NullPointerException.class, () -> new SurfaceOutputEvent(null));
    }

    /**
     * The list constructor drops duplicates and keeps first-seen order, so a, b, a becomes a, b,
     * and sets owner to the unspecified frame-rate range; the three-argument form rejects a null
     * middle value.
     */
    @Test
    public void streamSpecHolderDeduplicates() {
        ConfigBuilder b = new ConfigBuilder(new ArrayList<>(List.of("a", "b", "a")));
        assertEquals(List.of("a", "b"), b.value);
        assertSame(StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED, b.owner);
        assertThrows(NullPointerException.class, () -> new ConfigBuilder(new ArrayList<>(), null, new Range<>(1, 2)));
    }

    /**
     * The key change returns true at once, but keys.json holds it only after the background worker
     * is shut down and drained; by then the reference's mark is cleared.
     */
    @Test
    public void keyStoreChangeIsWrittenInBackground() throws Exception {
        WorkerSet workers = new WorkerSet();
        File dir = ctx().getFilesDir();
        ConfigBuilder b = new ConfigBuilder(new WorkerHolder(workers, dir), false);
        assertTrue(b.compareAndSetKey("k", "v"));
        workers.background.shutdown();
        assertTrue(workers.background.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("{\"k\":\"v\"}", Files.readString(new File(dir, "keys.json").toPath()));
        assertFalse(((AtomicMarkableReference<?>) b.key).isMarked());
    }

    /**
     * A store already holding 1024 entries refuses a new key, so the swap returns false.
     */
    @Test
    public void fullKeyStoreRefusesNewKey() {
        ConfigBuilder b = new ConfigBuilder(new WorkerHolder(null, null), false);
        KeyValueStore store = ((AtomicMarkableReference<KeyValueStore>) b.key).getReference();
        for (int i = 0; i < 1024; i++) store.put("k" + i, "v");
        assertFalse(b.compareAndSetKey("new", "v"));
    }

    /**
     * The cached string stays null even after a direct preferences edit, so reads come from the
     * cache, while setting it writes through to the preferences.
     */
    @Test
    public void cachedPrefString() {
        AppPrefs prefs = new AppPrefs(ctx());
        ConfigBuilder b = new ConfigBuilder(prefs, "k");
        assertNull(b.getCachedString());
        prefs.getPreferences().edit().putString("k", "other").commit();
        assertNull(b.getCachedString());
        b.setCachedString("v");
        assertEquals("v", prefs.getPreferences().getString("k", null));
    }

    /**
     * Entries print in insertion order; once flag is set, null object entries such as b are left
     * out at print time, a null string stays, and arrays print by content.
     */
    @Test
    public void toStrings() {
        ConfigBuilder b = new ConfigBuilder("Cfg");
        b.putString("a", "1");
        b.putObject("b", null);
        assertEquals("Cfg{a=1, b=null}", b.toString());
        b.flag = true;
        b.putString("c", null);
        b.putObject("d", new int[] {1, 2});
        assertEquals("Cfg{a=1, c=null, d=[1, 2]}", b.toString());
        // Kind 2 prints as DatabaseInfo with the database id path and host, while kind 0 keeps the
        // default class@hash form.
        assertEquals("DatabaseInfo(databaseId:projects/p/databases/d host:h)", new ConfigBuilder(2, new DatabaseId("p", "d"), null, "h", false).toString());
        assertTrue(new ConfigBuilder(0, "k", "v", "o", false).toString().startsWith(ConfigBuilder.class.getName() + "@"));
    }
}
