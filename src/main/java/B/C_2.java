package B;

import android.view.Display;

/** Metering point factory oriented by a display, for the point at x, y of a camera's view. */
public class C_2 {
    public final Display display;
    public final G.E_2 cameraInfo;
    public final float x;
    public final float y;

    /**
     * The coordinates are kept as given; the display supplies the orientation they are read in.
     */
    public C_2(Display display, G.E_2 cameraInfo, float x, float y) {
        this.display = display;
        this.cameraInfo = cameraInfo;
        this.x = x;
        this.y = y;
    }
}
