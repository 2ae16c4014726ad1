package cameracore;

/** Keys of the image options. */
public interface ImageOptions {
    /**
     * Keys match by identity, so use these constants; a new key with the same id matches nothing.
     */
    OptionKey CONFIG_PROVIDER = new OptionKey("image.configProvider");
    OptionKey STREAM_USE_CASE = new OptionKey("image.streamUseCase");
}
