/*
 * Key constants shared by use-case option sets; OptionBundle implements this interface.
 */
package cameracore;

/** Option set of a use case, with the keys its typed reads use. */
public interface UseCaseOptions extends OptionSet {
    /**
     * Lookups match keys by identity. A lookup must therefore use these very constants: a new
     * OptionKey with the same id string is a different key and finds nothing.
     */
    OptionKey CAMERAX_SETTINGS = new OptionKey("usecase.cameraXSettings");
    OptionKey SESSION_SETUP = new OptionKey("usecase.sessionSetup");
    OptionKey INTEGER_SETTING = new OptionKey("usecase.integerSetting");
    OptionKey TARGET_SETTING = new OptionKey("usecase.targetSetting");
    OptionKey TARGET_ROTATION = new OptionKey("usecase.targetRotation");
    OptionKey SESSION_OPTIONS = new OptionKey("usecase.sessionOptions");
    OptionKey FRAME_RATE_RANGE = new OptionKey("usecase.frameRateRange");
    OptionKey TARGET_FRAME_RATE_RANGE = new OptionKey("usecase.targetFrameRateRange");
    OptionKey LENS_FACING = new OptionKey("usecase.lensFacing");
    OptionKey ZSL_ENABLED = new OptionKey("usecase.zslEnabled");
    OptionKey PREVIEW_STABILIZED = new OptionKey("usecase.previewStabilized");
}
