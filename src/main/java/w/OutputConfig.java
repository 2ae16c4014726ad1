package w;

import android.hardware.camera2.params.OutputConfiguration;

/** Output configuration a: e() its surface, j(..) sets its stream use case. */
public final class OutputConfig {
    public final OutputConfiguration a;

    public OutputConfig(OutputConfiguration configuration) {
        this.a = configuration;
    }

    public Object e() {
        // Returned untyped; callers cast it to Surface.
        return a.getSurface();
    }

    public void j(long streamUseCase) {
        // Changes the wrapped configuration in place, so every holder of a sees it.
        a.setStreamUseCase(streamUseCase);
    }
}
