package w;

import android.hardware.camera2.params.InputConfiguration;

/** Input configuration a. */
public final class h {
    public final InputConfiguration a;

    private h(InputConfiguration a) {
        this.a = a;
    }

    public static h a(InputConfiguration a) {
        return new h(a);
    }
}
