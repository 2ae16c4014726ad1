/*
 * Immutable value holding a resolution, a crop rectangle and a rotation in degrees. It gives
 * field-wise equality, a hash consistent with it and a readable string form.
 */
package app.camera.internal;

import android.graphics.Rect;
import android.util.Size;

public final class ResolutionInfo {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Size resolution;

    public ResolutionInfo(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResolutionInfo)) {
            return false;
        }
        ResolutionInfo resolutionInfo = (ResolutionInfo) obj;
        // All three fields must match; crop rects compare through Rect.equals, that is, by their
        // four edges.
        return this.resolution.equals(resolutionInfo.resolution) && this.cropRect.equals(resolutionInfo.cropRect) && this.rotationDegrees == resolutionInfo.rotationDegrees;
    }

    @Override
    public final int hashCode() {
        // Folds each field in turn with the multiplier 1000003, so equal objects hash equally; int
        // overflow only wraps.
        return ((((this.resolution.hashCode() ^ 1000003) * 1000003) ^ this.cropRect.hashCode()) * 1000003) ^ this.rotationDegrees;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResolutionInfoInternal{resolution=");
        builder.append(this.resolution);
        builder.append(", cropRect=");
        builder.append(this.cropRect);
        builder.append(", rotationDegrees=");
        // Produces text such as ResolutionInfoInternal{resolution=640x480, cropRect=Rect(0, 0 -
        // 640, 480), rotationDegrees=90}.
        return CameraHelpers.appendIntAndString(builder, this.rotationDegrees, "}");
    }
}
