/*
 * Static helpers with no state of their own. They attach, detach or hide a view from a state code,
 * and throw null-parameter exceptions that name the calling method. They also merge two option
 * sets, combining selection specs part by part, and turn encoder, source and stream state codes
 * into names. Others write flash EXIF tags from a capture result and read single options with
 * typed defaults. The option readers go either through a ConfigHolder's config or straight to an
 * options object.
 */
package app.camera.internal;

import cameracore.CameraXSettings;
import cameracore.ConfigHolder;
import cameracore.CaptureOutcome;
import cameracore.ImageOptions;
import cameracore.MutableOptions;
import cameracore.OptionBundle;
import cameracore.OptionKey;
import cameracore.OptionPriority;
import cameracore.OptionSet;
import cameracore.QuirkSet;
import cameracore.SelectionOptions;
import cameracore.SessionOptions;
import cameracore.SessionSetup;
import cameracore.UseCaseOptions;

import android.util.Log;
import android.util.Range;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;

import enums.Ordinals;
import enums.TargetSetting;
import executors.FallbackExecutor;
import exif.ExifBuilder;
import filters.SelectionFilter;
import fragments.FragmentLogging;
import holders.ValueTriple;
import kotlinsupport.NullChecks;
import logging.Logs;
import options.ExecutorOptions;
import options.NameOptions;
import selection.PrimaryRule;
import selection.SecondaryRule;
import selection.SelectionSpec;
import tasks.OptionSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class CameraHelpers {
    /**
     * The state is first mapped through Ordinals.ordinal. Ordinal 0 detaches the view from a
     * ViewGroup parent, and 1 attaches it to container when it has no ViewGroup parent and then
     * makes it VISIBLE. Ordinal 2 sets GONE, 3 sets INVISIBLE, and any other ordinal does nothing;
     * removal goes through the view's actual parent, not container.
     */
    public static final void applyVisibility(int state, View view, ViewGroup container) {
        NullChecks.checkParameterNotNull("view", view);
        NullChecks.checkParameterNotNull("container", container);
        int stateIndex = Ordinals.ordinal(state);
        if (stateIndex == 0) {
            ViewParent parent = view.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // A view with no parent, or a parent that is not a ViewGroup, is left as it is.
            if (parentGroup != null) {
                if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parentGroup);
                }
                parentGroup.removeView(view);
                return;
            }
            return;
        }
        if (stateIndex == 1) {
            if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }
            ViewParent parent = view.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // Checking the parent first avoids adding a view that is already attached, which
            // addView rejects with an IllegalStateException.
            if (parentGroup == null) {
                if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Adding view " + view + " to Container " + container);
                }
                container.addView(view);
            }
            // Visibility is set whether or not the view had to be attached.
            view.setVisibility(View.VISIBLE);
            return;
        }
        if (stateIndex == 2) {
            if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
            }
            view.setVisibility(View.GONE);
            return;
        }
        if (stateIndex != 3) {
            return;
        }
        if (FragmentLogging.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
        }
        view.setVisibility(View.INVISIBLE);
    }

    public static String concatWithLong(String str, long value) {
        return str + value;
    }

    public static String concatAbbreviatedSymbol(String str, String suffix) {
        return str + suffix;
    }

    public static String concatTransformSkew(String str, String second, String third) {
        return str + second + third;
    }

    /**
     * Both append helpers change the builder and return its whole contents, not just the appended
     * part; a builder holding "x=" with 5 and "}" gives "x=5}".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String str) {
        builder.append(value);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String str, String suffix) {
        builder.append(str);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * A presence of 0 means the parameter was null, and any other value returns at once. The
     * message names the first frame after the run of NullChecks frames on the current stack, so at
     * least one NullChecks frame must be present for the search to stop.
     */
    public static void throwIfNullParameter(int presence, String parameterName) {
        if (presence != 0) {
            return;
        }
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = NullChecks.class.getName();
        int index = 0;
        // Skip the frames before and inside the null-check helper to report its caller
        while (!stackTrace[index].getClassName().equals(name)) {
            index++;
        }
        while (stackTrace[index].getClassName().equals(name)) {
            index++;
        }
        // For a stack of getStackTrace, this method, a NullChecks frame and then Caller.run, the
        // message names Caller.run.
        StackTraceElement element = stackTrace[index];
        NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + parameterName);
        NullChecks.sanitizeStackTrace(nullPointerException, NullChecks.class.getName());
        throw nullPointerException;
    }

    /**
     * Returns the shared EMPTY bundle when both inputs are null. Otherwise it copies baseConfig,
     * or starts empty, and puts each key of extendedConfig into that copy with extendedConfig's
     * priority.
     */
    public static OptionBundle mergeConfigs(OptionSet extendedConfig, OptionSet baseConfig) {
        if (extendedConfig == null && baseConfig == null) {
            return OptionBundle.EMPTY;
        }
        MutableOptions merged = baseConfig != null ? MutableOptions.from(baseConfig) : MutableOptions.create();
        if (extendedConfig != null) {
            for (OptionKey key : extendedConfig.keys()) {
                // The copy is passed as both target and base, so a selection spec is combined with
                // the one taken from baseConfig.
                mergeOption(merged, merged, extendedConfig, key);
            }
        }
        // The mutable working copy is turned into an OptionBundle through copyOf before it is
        // returned.
        return OptionBundle.copyOf(merged);
    }

    /**
     * Keys other than SELECTION_SPEC are put with extended's value and priority unchanged. For
     * SELECTION_SPEC, each part comes from extended when it is non-null and from base otherwise,
     * so extended (P2, null, null) over base (P1, S1, F1) yields (P2, S1, F1).
     */
    public static void mergeOption(MutableOptions merged, OptionSet base, OptionSet extended, OptionKey key) {
        if (!Objects.equals(key, SelectionOptions.SELECTION_SPEC)) {
            merged.put(key, extended.getPriority(key), extended.get(key));
            return;
        }
        SelectionSpec extendedSpec = (SelectionSpec) extended.getOrDefault(key, null);
        SelectionSpec baseSpec = (SelectionSpec) base.getOrDefault(key, null);
        OptionPriority priority = extended.getPriority(key);
        // A missing extended spec falls back to base's whole spec, and if both are null, null is
        // put.
        if (extendedSpec == null) {
            extendedSpec = baseSpec;
        } else if (baseSpec != null) {
            // Start from the base parts and let every non-null part of the extended spec override them
            ValueTriple parts = new ValueTriple(10);
            parts.first = baseSpec.primary;
            parts.second = baseSpec.secondary;
            parts.third = baseSpec.filter;
            PrimaryRule primary = extendedSpec.primary;
            if (primary != null) {
                parts.first = primary;
            }
            SecondaryRule secondary = extendedSpec.secondary;
            if (secondary != null) {
                parts.second = secondary;
            }
            SelectionFilter filter = extendedSpec.filter;
            if (filter != null) {
                parts.third = filter;
            }
            extendedSpec = new SelectionSpec((PrimaryRule) parts.first, (SecondaryRule) parts.second, (SelectionFilter) parts.third);
        }
        // The result is stored at extended's priority even when it came wholly from base.
        merged.put(key, priority, extendedSpec);
    }

    /**
     * Codes 1 to 6 have names; 0, negatives and anything above 6 give the literal string "null".
     */
    public static String describeEncoderState(int state) {
        switch (state) {
            case 1:
                return "INITIALIZING";
            case 2:
                return "IDLING";
            case 3:
                return "DISABLED";
            case 4:
                return "ENABLED";
            case 5:
                return "ERROR_ENCODER";
            case 6:
                return "ERROR_SOURCE";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 5 have names; any other code gives "null".
     */
    public static String describeSourceState(int state) {
        switch (state) {
            case 1:
                return "NOT_INITIALIZED";
            case 2:
                return "INITIALIZING";
            case 3:
                return "PENDING_RELEASE";
            case 4:
                return "READY";
            case 5:
                return "RELEASED";
            default:
                return "null";
        }
    }

    /**
     * Only codes 1 to 3 have names; others give "null".
     */
    public static String describeStreamState(int state) {
        switch (state) {
            case 1:
                return "ACTIVE_STREAMING";
            case 2:
                return "ACTIVE_NON_STREAMING";
            case 3:
                return "INACTIVE";
            default:
                return "null";
        }
    }

    /**
     * Returns true at the first SurfaceProcessingQuirk whose workaroundBySurfaceProcessing is
     * true; an empty set or all-false quirks give false.
     */
    public static boolean hasSurfaceProcessingQuirk(QuirkSet quirks) {
        Iterator it = quirks.getAll(SurfaceProcessingQuirk.class).iterator();
        while (it.hasNext()) {
            if (((SurfaceProcessingQuirk) it.next()).workaroundBySurfaceProcessing()) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsOption(ConfigHolder holder, OptionKey key) {
        return holder.getConfig().containsKey(key);
    }

    public static void setOption(ConfigHolder holder, OptionSetting setting) {
        holder.getConfig().applySetting(setting);
    }

    /**
     * The fallback is used only when no executor option is set.
     */
    public static Executor getExecutor(ExecutorOptions executorOptions, FallbackExecutor fallback) {
        return (Executor) executorOptions.getOrDefault(ExecutorOptions.EXECUTOR, fallback);
    }

    public static CameraXSettings getCameraXConfig(UseCaseOptions options) {
        return (CameraXSettings) options.get(UseCaseOptions.CAMERAX_SETTINGS);
    }

    /**
     * Uses get with no default, unlike getCameraIdOrNull below, which returns null when the setup
     * is absent.
     */
    public static SessionSetup getRequiredCameraId(UseCaseOptions options) {
        return (SessionSetup) options.get(UseCaseOptions.SESSION_SETUP);
    }

    public static SessionSetup getCameraIdOrNull(UseCaseOptions options) {
        return (SessionSetup) options.getOrDefault(UseCaseOptions.SESSION_SETUP, null);
    }

    public static FlagKeys getDefaultConfigProvider(UseCaseOptions options) {
        FlagKeys flagKeys = (FlagKeys) options.getOrDefault(ImageOptions.CONFIG_PROVIDER, FlagKeys.DEFAULT);
        // Calling getClass throws NullPointerException if null was stored explicitly for the key.
        flagKeys.getClass();
        return flagKeys;
    }

    /**
     * Returns the priority recorded for the key, not its value.
     */
    public static OptionPriority getOptionValue(ConfigHolder holder, OptionKey key) {
        return holder.getConfig().getPriority(key);
    }

    /**
     * The Integer readers here default to 0 and the Boolean ones to false, so an unset option
     * cannot be told apart from an explicit 0 or false.
     */
    public static int getIntegerOption(UseCaseOptions options) {
        return ((Integer) options.getOrDefault(UseCaseOptions.INTEGER_SETTING, 0)).intValue();
    }

    public static Set getOptionValues(ConfigHolder holder, OptionKey key) {
        return holder.getConfig().getPriorities(key);
    }

    public static int getStreamUseCaseOption(UseCaseOptions options) {
        return ((Integer) options.getOrDefault(ImageOptions.STREAM_USE_CASE, 0)).intValue();
    }

    public static TargetSetting getTargetOption(UseCaseOptions options) {
        return (TargetSetting) options.getOrDefault(UseCaseOptions.TARGET_SETTING, null);
    }

    public static int getTargetRotationOption(UseCaseOptions options) {
        return ((Integer) options.getOrDefault(UseCaseOptions.TARGET_ROTATION, 0)).intValue();
    }

    public static SessionOptions getSessionOptions(UseCaseOptions options) {
        // A new SessionOptions is built as the default on every call, even when the option is
        // present; requireNonNull catches an explicitly stored null.
        SessionOptions sessionOptions = (SessionOptions) options.getOrDefault(UseCaseOptions.SESSION_OPTIONS, new SessionOptions());
        Objects.requireNonNull(sessionOptions);
        return sessionOptions;
    }

    public static Range getFrameRateRange(UseCaseOptions options, Range defaultRange) {
        return (Range) options.getOrDefault(UseCaseOptions.FRAME_RATE_RANGE, defaultRange);
    }

    public static Range getTargetFrameRateRange(UseCaseOptions options, Range defaultRange) {
        return (Range) options.getOrDefault(UseCaseOptions.TARGET_FRAME_RATE_RANGE, defaultRange);
    }

    public static String getNameOption(UseCaseOptions options) {
        return (String) options.get(NameOptions.NAME);
    }

    public static String getNameOptionOrDefault(UseCaseOptions options, String defaultName) {
        return (String) options.getOrDefault(NameOptions.NAME, defaultName);
    }

    public static int getLensFacingOption(UseCaseOptions options) {
        return ((Integer) options.getOrDefault(UseCaseOptions.LENS_FACING, 0)).intValue();
    }

    public static boolean isZslEnabled(UseCaseOptions options) {
        return ((Boolean) options.getOrDefault(UseCaseOptions.ZSL_ENABLED, Boolean.FALSE)).booleanValue();
    }

    public static boolean isPreviewStabilized(UseCaseOptions options) {
        return ((Boolean) options.getOrDefault(UseCaseOptions.PREVIEW_STABILIZED, Boolean.FALSE)).booleanValue();
    }

    public static Set getAllOptionKeys(ConfigHolder holder) {
        return holder.getConfig().keys();
    }

    /**
     * A flash state of 1 writes no tags. Other states are mapped through Ordinals.ordinal to a
     * Flash value: ordinal 1 gives 32, 2 gives 0 and 3 gives 1. Any other ordinal only logs the
     * state name and writes nothing.
     */
    public static void addFlashExifTags(CaptureOutcome result, ExifBuilder exif) {
        int flashState = result.getFlashState();
        if (flashState == 1) {
            return;
        }
        int stateIndex = Ordinals.ordinal(flashState);
        int flashValue;
        if (stateIndex == 1) {
            flashValue = 32;
        } else if (stateIndex == 2) {
            flashValue = 0;
        } else if (stateIndex == 3) {
            flashValue = 1;
        } else {
            // The logged name is chosen from the raw flashState, not from its ordinal.
            Logs.log("ExifData", "Unknown flash state: "
                    .concat(flashState != 1 ? flashState != 2 ? flashState != 3 ? flashState != 4 ? "null" : "FIRED" : "READY" : "NONE" : "UNKNOWN"));
            return;
        }
        // Only a Flash value with bit 0 set also gets a LightSource tag; of 32, 0 and 1 only 1
        // does, since 32 & 1 = 0.
        int firedBit = flashValue & 1;
        ArrayList attributes = exif.attributes;
        if (firedBit == 1) {
            exif.setAttribute("LightSource", String.valueOf(4), attributes);
        }
        // Flash is always written last, as the decimal string of the chosen value.
        exif.setAttribute("Flash", String.valueOf(flashValue), attributes);
    }

    public static Object retrieveOption(ConfigHolder holder, OptionKey key) {
        return holder.getConfig().get(key);
    }

    public static Object retrieveOptionOrDefault(ConfigHolder holder, OptionKey key, Object defaultValue) {
        return holder.getConfig().getOrDefault(key, defaultValue);
    }

    /**
     * Despite its name, this reads the key's value at the given priority through getAtPriority.
     */
    public static Object insertOption(ConfigHolder holder, OptionKey key, OptionPriority priority) {
        return holder.getConfig().getAtPriority(key, priority);
    }
}
