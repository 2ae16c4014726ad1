/*
 * Robolectric tests for deferred deep-link handling, delayed tasks, locale info and service tasks.
 * Each test builds a MeasurementCore on the test application with a DeferredDeepLinkHandler over
 * it. Outcomes are checked through logs under the Measurement tag, stored preferences, logged
 * events and broadcast intents. Link resolution is simulated by registering a ResolveInfo with the
 * shadow package manager.
 */
package app.analytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final MeasurementCore core = new MeasurementCore(app);
    private final DeferredDeepLinkHandler handler = new DeferredDeepLinkHandler(core);
    /**
     * A response body with a deep link, two click ids, a source and a fractional timestamp; the
     * valid-link test expects each field back, with the timestamp stored as the bits of the double
     * 12.5.
     */
    private static final String LINK = "{\"deeplink\":\"myapp://x\",\"gclid\":\"g\",\"gbraid\":\"b\",\"gad_source\":\"1\",\"timestamp\":12.5}";

    /**
     * True when any Measurement log has the given priority and a message starting with text; the
     * prefix match lets assertions ignore trailing detail.
     */
    private static boolean logged(int priority, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Measurement")) {
            if (item.type == priority && item.msg.startsWith(text)) return true;
        }
        return false;
    }

    private void resolveLink() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app.getPackageName();
        info.activityInfo.name = "LinkActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("myapp://x")), info);
    }

    /**
     * A fresh handler has no stored timestamp and does not want to fetch.
     */
    @Test
    public void onEventStoresParamsAndFetchFollowsTheWindow() {
        assertFalse(handler.hasStoredTimestamp());
        assertFalse(handler.shouldFetch());
        // Neither an empty bundle nor any event sent while the core is disabled stores a
        // timestamp.
        handler.onEvent("", new Bundle());
        core.disabled = true;
        Bundle params = new Bundle();
        params.putString("k", "v");
        handler.onEvent("promo", params);
        assertFalse(handler.hasStoredTimestamp());
        core.disabled = false;
        // Once re-enabled, non-empty params with an empty name are stored as a query on the auto
        // origin, auto?k=v, and a timestamp is recorded.
        handler.onEvent("", params);
        assertEquals("auto?k=v", core.appPrefs.deepLinkUrl.get());
        assertTrue(handler.hasStoredTimestamp());
        // Right after storing, the fetch window has not elapsed yet.
        assertFalse(handler.shouldFetch());
        // Moving the last check back by the default window plus one second puts it past the
        // window, so shouldFetch turns true.
        core.appPrefs.lastCheck.set(System.currentTimeMillis() - FlagKeys.DEFERRED_DEEP_LINK_WINDOW.defaultValue - 1000);
        assertTrue(handler.shouldFetch());
    }

    @Test
    public void failedEmptyAndMalformedResponses() {
        // A non-success code and a thrown exception each log an error naming code and exception;
        // the body sent with 500 is ignored and responseReceived stays false.
        handler.onResponse(500, null, LINK.getBytes());
        handler.onResponse(200, new IOException("reset"), null);
        assertTrue(logged(Log.ERROR, "Network Request for Deferred Deep Link failed. response, exception: 500, null"));
        assertTrue(logged(Log.ERROR, "Network Request for Deferred Deep Link failed. response, exception: 200, java.io.IOException: reset"));
        assertFalse(core.appPrefs.responseReceived.get());
        // A 204 with an empty body counts as received but logs that the response was empty.
        handler.onResponse(204, null, new byte[0]);
        assertTrue(core.appPrefs.responseReceived.get());
        assertTrue(logged(Log.INFO, "Deferred Deep Link response empty."));
        // An empty JSON object parses but holds no link, while a non-JSON body logs a parse
        // warning.
        handler.onResponse(200, null, "{}".getBytes());
        assertTrue(logged(Log.INFO, "Deferred Deep Link is empty."));
        handler.onResponse(200, null, "x".getBytes());
        assertTrue(logged(Log.WARN, "Failed to parse the Deferred Deep Link response. exception"));
    }

    @Test
    public void validLinkIsLoggedStoredAndBroadcast() {
        // Resolution is registered first; the valid link then yields a _cmp event with origin
        // auto, the click ids and source copied in, and _cis set to ddp.
        resolveLink();
        handler.onResponse(200, null, LINK.getBytes());
        Bundle event = core.events.events.get(0);
        assertEquals("_cmp", event.getString("_n"));
        assertEquals("auto", event.getString("_o"));
        assertEquals("g", event.getString("gclid"));
        assertEquals("b", event.getString("gbraid"));
        assertEquals("1", event.getString("gad_source"));
        assertEquals("ddp", event.getString("_cis"));
        // The link and timestamp go to their own preferences file; the timestamp is a long holding
        // the double's raw bits, hence longBitsToDouble.
        SharedPreferences stored = app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
        assertEquals("myapp://x", stored.getString("deeplink", null));
        assertEquals(12.5, Double.longBitsToDouble(stored.getLong("timestamp", 0)), 0);
        // A successful store ends with a broadcast of the deep-link action.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", sent.get(0).getAction());
    }

    // The deep-link preferences either throw or live under a plain file, so that commit() fails.
    private DeferredDeepLinkHandler failingStore(boolean throwing) throws IOException {
        // A plain file named blocker; preferences placed under it as if it were a directory cannot
        // be written.
        File blocker = new File(app.getFilesDir(), "blocker");
        blocker.createNewFile();
        return new DeferredDeepLinkHandler(new MeasurementCore(new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // Only preference names with this prefix are redirected; every other store opens
                // normally.
                if (!name.startsWith("google")) return super.getSharedPreferences(name, mode);
                if (throwing) throw new IllegalStateException("disk full");
                // Points the deep-link preferences inside blocker, a regular file, so commit()
                // fails.
                return super.getSharedPreferences(new File(blocker, name), mode);
            }
        }));
    }

    @Test
    public void unresolvedOrUnstorableLinkIsNotBroadcast() throws IOException {
        // Without resolution the link fails validation, an error lists gclid, gbraid and the link,
        // and no event is logged.
        handler.onResponse(200, null, LINK.getBytes());
        assertTrue(logged(Log.ERROR, "Deferred Deep Link validation failed. gclid, gbraid, deep link: g, b, myapp://x"));
        assertTrue(core.events.events.isEmpty());
        resolveLink();
        // When opening the preferences throws, the handler logs a persist warning carrying the
        // exception.
        failingStore(true).onResponse(200, null, LINK.getBytes());
        assertTrue(logged(Log.WARN, "Failed to persist Deferred Deep Link. exception: java.lang.IllegalStateException: disk full"));
        DeferredDeepLinkHandler unwritable = failingStore(false);
        // With unwritable preferences the campaign event is still logged once, yet the test
        // expects no broadcast from any call in it.
        unwritable.onResponse(200, null, LINK.getBytes());
        assertEquals(1, unwritable.measurementCore.events.events.size());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void delayedTaskRunsOnceAfterItsDelayOrNotAtAll() {
        // A one-element array lets the anonymous subclass count its runs.
        int[] runs = {0};
        DelayedTask task = new DelayedTask(core) {
            @Override
            public void runTask() {
                runs[0]++;
            }
        };
        // Tasks post to a handler on the main looper, and separate DelayedTask instances share the
        // same handler.
        assertSame(Looper.getMainLooper(), task.getHandler().getLooper());
        assertSame(task.getHandler(), new DelayedTask(core) { public void runTask() { } }.getHandler());
        // Scheduling records a positive lastScheduledTime; idling 999 ms leaves the task unrun,
        // and the final 1 ms runs it exactly once and resets the time to 0.
        task.schedule(1000L);
        assertTrue(task.lastScheduledTime > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs[0]);
        assertEquals(0, task.lastScheduledTime);
        // After cancel, a new 10 ms post followed by schedule(-1) leaves nothing to run: 20 ms
        // later the count is still 1 and the time 0.
        task.schedule(10L);
        task.cancel();
        task.schedule(10L);
        task.schedule(-1L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(1, runs[0]);
        assertEquals(0, task.lastScheduledTime);
    }

    @Test
    public void localeInfoIsReadableOnlyAfterStartUp() {
        // The core's locale info gives the default test locale tag and the current zone offset in
        // minutes, the ms offset divided by 60000, e.g. 3600000 gives 60.
        assertEquals("en-us", core.localeInfo.getLocaleTag());
        assertEquals(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000, core.localeInfo.getUtcOffsetMinutes());
        // A fresh LocaleInfo throws until it is initialized, and initializing the core's already
        // started instance throws too.
        assertThrows(IllegalStateException.class, new LocaleInfo(core)::getLocaleTag);
        assertThrows(IllegalStateException.class, core.localeInfo::initialize);
    }

    @Test
    public void serviceTasksReportToTheCallback() throws Exception {
        // Builds and creates the measurement service through Robolectric; callback results go into
        // a bounded queue read with take or a timed poll.
        AppMeasurementDynamiteService service = Robolectric.buildService(AppMeasurementDynamiteService.class).create().get();
        BlockingQueue<Object> results = new ArrayBlockingQueue<>(4);
        com.google.android.gms.internal.measurement.L_2 callback = results::add;
        // Kind 0 reports the current session id in a Bundle, and after it runs the logged event is
        // no longer queued.
        service.a.events.logEvent("app", "e", new Bundle());
        new ServiceTask(service, callback, 0).run();
        assertEquals(service.a.events.session.id, ((Bundle) results.poll(5, TimeUnit.SECONDS)).getLong("session_id"));
        assertTrue(service.a.events.events.isEmpty());
        // Kind 1 reports the app flag under key r; results arrive in run order, false before
        // appFlag is set and true after.
        new ServiceTask(service, callback, 1).run();
        service.a.appFlag = true;
        new ServiceTask(service, callback, 1).run();
        assertFalse(((Bundle) results.take()).getBoolean("r"));
        assertTrue(((Bundle) results.take()).getBoolean("r"));
        // A null service is rejected at construction.
        assertThrows(NullPointerException.class, () -> new ServiceTask(null, callback, 1));
    }
}
