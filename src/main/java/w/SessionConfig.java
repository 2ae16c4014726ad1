package w;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.SessionConfiguration;

/** Session configuration a: e(..) sets its input, f(..) its session parameters. */
public final class SessionConfig {
    public final SessionConfiguration a;

    public SessionConfig(SessionConfiguration configuration) {
        this.a = configuration;
    }

    public void e(h input) {
        // Changes a in place. input must not be null, since input.a is read. An input
        // configuration makes the session reprocessable.
        a.setInputConfiguration(input.a);
    }

    public void f(CaptureRequest sessionParameters) {
        // Session parameters take effect when the session is created, so set them before a is used
        // to create one.
        a.setSessionParameters(sessionParameters);
    }
}
