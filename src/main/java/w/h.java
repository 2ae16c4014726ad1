/*
 * Wraps a camera2 InputConfiguration; the constructor is private, so instances come only from the
 * static factory a(..).
 */
package w;

import android.hardware.camera2.params.InputConfiguration;

/** Input configuration a. */
public final class h {
    public final InputConfiguration a;

    private h(InputConfiguration configuration) {
        this.a = configuration;
    }

    public static h a(InputConfiguration configuration) {
        return new h(configuration);
    }
}
