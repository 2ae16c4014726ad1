package cameracore;

import android.util.Range;

/** Stream setting constants. */
public class StreamSettings {
    // Sentinel range meaning no frame rate was asked for
    public static final Range<Integer> FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);
}
