// Stand-in for androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk.
package androidx.camera.core.internal.compat.quirk;

/** A device quirk that may need the surface-processing workaround. */
public interface SurfaceProcessingQuirk {
    boolean workaroundBySurfaceProcessing();
}
