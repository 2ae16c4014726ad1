package app.transport;

import android.util.Size;

/** A resolution given as a Size. */
public class ResolutionSize {
    public final Size size;

    /**
     * Wraps an android.util.Size as given.
     */
    public ResolutionSize(Size size) {
        this.size = size;
    }
}
