/*
 * Turns incoming event bundles into a stored deep-link URL with a check time, decides from that
 * time whether the configured window has passed, and handles the network reply for a deferred deep
 * link. onEvent writes the URL and lastCheck into the shared app preferences, and shouldFetch and
 * hasStoredTimestamp read lastCheck back. onResponse parses a JSON body and requires that some
 * activity can open the link. It then logs a campaign event, persists the link and its timestamp
 * in a private preferences file, and sends a broadcast only after that write commits. Each failure
 * path logs through the diagnostic logger and returns.
 */
package app.analytics;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import delegates.DeepLinkTarget;
import compat.BroadcastCompat;

public final class DeferredDeepLinkHandler implements EventListener {
    public final MeasurementCore measurementCore;

    public DeferredDeepLinkHandler(MeasurementCore measurementCore) {
        this.measurementCore = measurementCore;
    }

    /**
     * Builds a relative URI from the path and the bundle. For example, path "" and bundle {a="1"}
     * give "auto?a=1". Values are read with getString, so entries that are not strings come back
     * as null.
     */
    public void onEvent(String path, Bundle bundle) {
        String deepLinkUrl;
        MeasurementCore measurementCore = this.measurementCore;
        Scheduler scheduler = measurementCore.scheduler;
        MeasurementCore.checkInitialized(scheduler);
        scheduler.ensureInitialized();
        if (measurementCore.isDisabled()) {
            return;
        }
        if (bundle.isEmpty()) {
            deepLinkUrl = null;
        } else {
            if (path.isEmpty()) {
                path = "auto";
            }
            // Encodes the bundle as query parameters of a URI with the given path
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            deepLinkUrl = builder.build().toString();
        }
        // Covers the empty-bundle case, where the URL stays null and nothing is stored.
        if (TextUtils.isEmpty(deepLinkUrl)) {
            return;
        }
        AppPrefs appPrefs = measurementCore.appPrefs;
        MeasurementCore.checkNotNull(appPrefs);
        // URL and lastCheck are written together, and the non-zero lastCheck is what later makes
        // hasStoredTimestamp return true.
        appPrefs.deepLinkUrl.set(deepLinkUrl);
        AppClock appClock = measurementCore.clock;
        // getClass only forces a null check on the clock; the time itself comes straight from
        // System.currentTimeMillis.
        appClock.getClass();
        long jCurrentTimeMillis = System.currentTimeMillis();
        appPrefs.lastCheck.set(jCurrentTimeMillis);
    }

    /**
     * True only when a time is stored and more than the configured window has elapsed since it.
     * For example, lastCheck 1000, now 5000 and window 3000 give 4000 > 3000, so true. With no
     * stored time the result is always false.
     */
    public boolean shouldFetch() {
        if (hasStoredTimestamp()) {
            AppClock appClock = this.measurementCore.clock;
            appClock.getClass();
            long jCurrentTimeMillis = System.currentTimeMillis();
            AppPrefs appPrefs = this.measurementCore.appPrefs;
            MeasurementCore.checkNotNull(appPrefs);
            if (jCurrentTimeMillis - appPrefs.lastCheck.get() > this.measurementCore.appConfig.getLong(null, FlagKeys.DEFERRED_DEEP_LINK_WINDOW)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasStoredTimestamp() {
        AppPrefs appPrefs = this.measurementCore.appPrefs;
        MeasurementCore.checkNotNull(appPrefs);
        // Zero is the unset value, so any positive stored time counts as present.
        return appPrefs.lastCheck.get() > 0;
    }

    @Override
    public void onResponse(int responseCode, IOException error, byte[] body) {
        MeasurementCore measurementCore = this.measurementCore;
        DiagnosticLogger diagnosticLogger = measurementCore.diagnosticLogger;
        // Only 200, 204 and 304 with no exception count as success. Anything else is logged with
        // the code and exception and leaves responseReceived unchanged.
        if ((responseCode != 200 && responseCode != 204 && responseCode != 304) || error != null) {
            MeasurementCore.checkInitialized(diagnosticLogger);
            diagnosticLogger.error.logTwoValues(responseCode, error, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        AppPrefs appPrefs = measurementCore.appPrefs;
        MeasurementCore.checkNotNull(appPrefs);
        // Set before the body checks, so an empty or unparsable reply still marks the response as
        // received.
        appPrefs.responseReceived.set(true);
        if (body == null || body.length == 0) {
            MeasurementCore.checkInitialized(diagnosticLogger);
            diagnosticLogger.info.log("Deferred Deep Link response empty.");
            return;
        }
        // Decoded with the platform default charset.
        String str = new String(body);
        try {
            JSONObject jSONObject = new JSONObject(str);
            String deepLink = jSONObject.optString("deeplink", "");
            if (TextUtils.isEmpty(deepLink)) {
                MeasurementCore.checkInitialized(diagnosticLogger);
                diagnosticLogger.info.log("Deferred Deep Link is empty.");
                return;
            }
            String gclid = jSONObject.optString("gclid", "");
            String gbraid = jSONObject.optString("gbraid", "");
            String gadSource = jSONObject.optString("gad_source", "");
            // A missing or non-numeric timestamp becomes 0.0.
            double dOptDouble = jSONObject.optDouble("timestamp", 0.0d);
            Bundle bundle = new Bundle();
            DeepLinkTarget deepLinkTarget = measurementCore.delegate;
            MeasurementCore.checkNotNull(deepLinkTarget);
            // The context and the warning logger used below come from the delegate's owner core,
            // not from the field core.
            MeasurementCore measurementCore2 = (MeasurementCore) deepLinkTarget.owner;
            if (!TextUtils.isEmpty(deepLink)) {
                Context context = measurementCore2.context;
                // The deep link is only used when some activity can handle it
                List<ResolveInfo> listQueryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                // If no activity resolves the link, control falls out of these blocks to the
                // validation-failure log below.
                if (listQueryIntentActivities != null && !listQueryIntentActivities.isEmpty()) {
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid);
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource);
                    }
                    // gclid is always put, even as an empty string, while gbraid and gad_source
                    // are put only when non-empty.
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    // The campaign event is logged before the link is persisted, so it is recorded
                    // even if the write below fails.
                    measurementCore.events.logEvent("auto", "_cmp", bundle);
                    if (TextUtils.isEmpty(deepLink)) {
                        return;
                    }
                    try {
                        SharedPreferences.Editor editorEdit = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                        editorEdit.putString("deeplink", deepLink);
                        // The double is stored as its raw bit pattern in a long, so a reader must
                        // use Double.longBitsToDouble to recover it.
                        editorEdit.putLong("timestamp", Double.doubleToRawLongBits(dOptDouble));
                        // commit writes synchronously, and on a false result no broadcast is sent.
                        if (!editorEdit.commit()) {
                            return;
                        }
                    } catch (RuntimeException e) {
                        DiagnosticLogger diagnosticLogger2 = measurementCore2.diagnosticLogger;
                        MeasurementCore.checkInitialized(diagnosticLogger2);
                        diagnosticLogger2.warning.logValue("Failed to persist Deferred Deep Link. exception", e);
                        return;
                    }
                    Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                    Context context2 = measurementCore2.context;
                    // From API 34 the broadcast goes through the compat helper with a basic
                    // BroadcastOptions bundle; older versions use a plain sendBroadcast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        BroadcastCompat.send(context2, intent, BroadcastCompat.withOptions(BroadcastOptions.makeBasic()).toBundle());
                        return;
                    } else {
                        context2.sendBroadcast(intent);
                        return;
                    }
                }
            }
            MeasurementCore.checkInitialized(diagnosticLogger);
            diagnosticLogger.error.logThreeValues("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
        } catch (JSONException e) {
            MeasurementCore.checkInitialized(diagnosticLogger);
            diagnosticLogger.warning.logValue("Failed to parse the Deferred Deep Link response. exception", e);
        }
    }
}
