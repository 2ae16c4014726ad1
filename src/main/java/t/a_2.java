package t;

/** Camera2 config over options; f0 is the physical-camera-id option, Y the empty config. */
public final class a_2 extends A.i_2 {
    public static final Object Y = new a_2(G.u0_2.a(G.p0_2.e()));
    /**
     * Option id string that keys the physical camera id.
     */
    public static final G.f_2 f0 = new G.f_2("camera2.cameraCaptureSession.physicalCameraId");

    public a_2(G.u0_2 config) {
        super(config);
    }
}
