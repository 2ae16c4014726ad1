package a;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

/** Builds capture requests from a capture config. */
public final class a_2 {
    /** Session-parameters request: the config's template with its tag bundle as tag, no targets. */
    public static CaptureRequest e(G.P_2 config, CameraDevice device, Object sessionInfo) throws CameraAccessException {
        // config.c chooses the request template; a CameraAccessException from the device goes to
        // the caller.
        CaptureRequest.Builder builder = device.createCaptureRequest(config.c);
        // No output targets are added, so the request carries only the template values and this
        // tag.
        builder.setTag(config.g);
        return builder.build();
    }
}
