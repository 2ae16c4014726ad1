/*
 * Supplies an output configuration together with its surface information.
 */
package app.camera.internal;

import cameracore.OutputConfig;
import cameracore.SurfaceInfo;

public interface OutputProvider {
    OutputConfig getOutputConfig();

    SurfaceInfo getSurfaceInfo();
}
