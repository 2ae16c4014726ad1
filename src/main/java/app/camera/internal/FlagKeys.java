package app.camera.internal;

/** Config provider stored under ImageOptions.CONFIG_PROVIDER; DEFAULT is used when none is set. */
public class FlagKeys {
    /**
     * The shared instance used when no config provider is set.
     */
    public static final FlagKeys DEFAULT = new FlagKeys();
}
