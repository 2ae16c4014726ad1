package app.camera.internal;

import static org.junit.Assert.*;

import android.util.Range;
import android.view.View;
import android.widget.FrameLayout;
import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;
import cameracore.*;
import exif.ExifBuilder;
import executors.FallbackExecutor;
import filters.SelectionFilter;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import options.ExecutorOptions;
import options.NameOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import selection.PrimaryRule;
import selection.SecondaryRule;
import selection.SelectionSpec;
import tasks.OptionSetting;

@RunWith(RobolectricTestRunner.class)
public class CameraHelpersTest {
    static class Opts extends MutableOptions implements UseCaseOptions, ExecutorOptions {}

    static final OptionKey A = new OptionKey("a"), B = new OptionKey("b");
    static final OptionPriority OPT = OptionPriority.OPTIONAL, REQ = OptionPriority.REQUIRED;

    static Opts opts(Object... keyValues) {
        Opts o = new Opts();
        for (int i = 0; i < keyValues.length; i += 2) o.put((OptionKey) keyValues[i], OPT, keyValues[i + 1]);
        return o;
    }

    @Test
    public void applyVisibilityByState() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        CameraHelpers.applyVisibility(2, view, container);
        assertSame(container, view.getParent());
        assertEquals(View.VISIBLE, view.getVisibility());
        CameraHelpers.applyVisibility(3, view, container);
        assertEquals(View.GONE, view.getVisibility());
        CameraHelpers.applyVisibility(4, view, container);
        assertEquals(View.INVISIBLE, view.getVisibility());
        CameraHelpers.applyVisibility(9, view, container);
        assertEquals(View.INVISIBLE, view.getVisibility());
        CameraHelpers.applyVisibility(1, view, container);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nullViewOrContainerThrowsKotlinStyleNpe() {
        View view = new View(RuntimeEnvironment.getApplication());
        for (String name : new String[] {"view", "container"}) {
            try {
                CameraHelpers.applyVisibility(1, name.equals("view") ? null : view, null);
                fail();
            } catch (NullPointerException e) {
                assertEquals("Parameter specified as non-null is null: method app.camera.internal.CameraHelpers.applyVisibility, parameter " + name, e.getMessage());
                assertEquals("applyVisibility", e.getStackTrace()[0].getMethodName());
            }
        }
        CameraHelpers.throwIfNullParameter(1, "view");
    }

    @Test
    public void stringHelpers() {
        assertEquals("id5", CameraHelpers.concatWithLong("id", 5L));
        assertEquals("ab", CameraHelpers.concatAbbreviatedSymbol("a", "b"));
        assertEquals("abc", CameraHelpers.concatTransformSkew("a", "b", "c"));
        assertEquals("x1y", CameraHelpers.appendIntAndString(new StringBuilder("x"), 1, "y"));
        assertEquals("xyz", CameraHelpers.appendTwoStrings(CameraHelpers.newStringBuilder("x"), "y", "z"));
    }

    @Test
    public void mergeConfigsOverlaysExtendedOnBase() {
        Opts base = opts(A, "a", B, "b");
        Opts extended = new Opts();
        extended.put(A, REQ, "x");
        OptionBundle merged = CameraHelpers.mergeConfigs(extended, base);
        assertEquals("x", merged.get(A));
        assertEquals(REQ, merged.getPriority(A));
        assertEquals("a", merged.getAtPriority(A, OPT));
        assertEquals("b", merged.get(B));
        assertSame(OptionBundle.EMPTY, CameraHelpers.mergeConfigs(null, null));
        assertTrue(OptionBundle.EMPTY.keys().isEmpty());
    }

    @Test
    public void mergeOptionMergesSelectionSpecByPart() {
        PrimaryRule p = new PrimaryRule();
        SecondaryRule s = new SecondaryRule();
        SelectionFilter f = new SelectionFilter();
        OptionKey key = SelectionOptions.SELECTION_SPEC;
        MutableOptions merged = MutableOptions.create();
        CameraHelpers.mergeOption(merged, opts(key, new SelectionSpec(p, s, null)), opts(key, new SelectionSpec(null, null, f)), key);
        SelectionSpec spec = (SelectionSpec) merged.get(key);
        assertSame(p, spec.primary);
        assertSame(s, spec.secondary);
        assertSame(f, spec.filter);
    }

    @Test
    public void describeStates() {
        assertEquals("ENABLED", CameraHelpers.describeEncoderState(4));
        assertEquals("READY", CameraHelpers.describeSourceState(4));
        assertEquals("INACTIVE", CameraHelpers.describeStreamState(3));
        assertEquals("null", CameraHelpers.describeStreamState(7));
    }

    @Test
    public void surfaceProcessingQuirk() {
        SurfaceProcessingQuirk no = () -> false, yes = () -> true;
        assertFalse(CameraHelpers.hasSurfaceProcessingQuirk(new QuirkSet(List.of("other", no))));
        assertTrue(CameraHelpers.hasSurfaceProcessingQuirk(new QuirkSet(List.of(no, yes))));
    }

    @Test
    public void configHolderAccessors() {
        Opts o = opts(A, "a");
        ConfigHolder holder = () -> o;
        CameraHelpers.setOption(holder, new OptionSetting(B, REQ, "b"));
        assertTrue(CameraHelpers.containsOption(holder, B));
        assertEquals(REQ, CameraHelpers.getOptionValue(holder, B));
        assertEquals(Set.of(REQ), CameraHelpers.getOptionValues(holder, B));
        assertEquals(Set.of(A, B), CameraHelpers.getAllOptionKeys(holder));
        assertEquals("b", CameraHelpers.retrieveOption(holder, B));
        assertEquals("d", CameraHelpers.retrieveOptionOrDefault(holder, new OptionKey("c"), "d"));
        assertEquals("a", CameraHelpers.insertOption(holder, A, OPT));
    }

    @Test
    public void executorOptionOrFallback() {
        Executor executor = r -> {};
        FallbackExecutor fallback = new FallbackExecutor();
        assertSame(executor, CameraHelpers.getExecutor(opts(ExecutorOptions.EXECUTOR, executor), fallback));
        assertSame(fallback, CameraHelpers.getExecutor(opts(), fallback));
    }

    @Test
    public void typedUseCaseReads() {
        SessionSetup setup = new SessionSetup(null);
        Range<Integer> range = new Range<>(1, 30);
        Opts o = opts(UseCaseOptions.TARGET_ROTATION, 3, UseCaseOptions.SESSION_SETUP, setup, NameOptions.NAME, "n",
                UseCaseOptions.ZSL_ENABLED, true, UseCaseOptions.FRAME_RATE_RANGE, range);
        assertEquals(3, CameraHelpers.getTargetRotationOption(o));
        assertSame(setup, CameraHelpers.getRequiredCameraId(o));
        assertEquals("n", CameraHelpers.getNameOption(o));
        assertTrue(CameraHelpers.isZslEnabled(o));
        assertSame(range, CameraHelpers.getFrameRateRange(o, null));
        Opts empty = opts();
        assertEquals(0, CameraHelpers.getLensFacingOption(empty));
        assertFalse(CameraHelpers.isPreviewStabilized(empty));
        assertNull(CameraHelpers.getCameraIdOrNull(empty));
        assertSame(FlagKeys.DEFAULT, CameraHelpers.getDefaultConfigProvider(empty));
        assertNotNull(CameraHelpers.getSessionOptions(empty));
        assertEquals("d", CameraHelpers.getNameOptionOrDefault(empty, "d"));
        assertThrows(IllegalArgumentException.class, () -> CameraHelpers.getCameraXConfig(empty));
    }

    static String flash(int state) {
        ExifBuilder exif = new ExifBuilder();
        CameraHelpers.addFlashExifTags(new CaptureOutcome() {
            public long getKey() { return 0; }
            public int getFlashState() { return state; }
        }, exif);
        return exif.attributes.get(0).get("Flash") + "/" + exif.attributes.get(0).get("LightSource");
    }

    @Test
    public void flashExifTags() {
        assertEquals("32/null", flash(2));
        assertEquals("0/null", flash(3));
        assertEquals("1/4", flash(4));
        assertEquals("null/null", flash(1));
        assertEquals("null/null", flash(7));
        assertEquals("Unknown flash state: null", ShadowLog.getLogsForTag("ExifData").get(0).msg);
    }
}
