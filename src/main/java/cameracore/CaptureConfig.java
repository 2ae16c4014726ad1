package cameracore;

import java.util.List;

/** The callbacks and tags of one capture request. */
public class CaptureConfig {
    public final List<CaptureCallback> callbacks;
    public final Object tags;

    /**
     * The callbacks list is kept by reference, not copied.
     */
    public CaptureConfig(List<CaptureCallback> callbacks, Object tags) {
        this.callbacks = callbacks;
        this.tags = tags;
    }
}
