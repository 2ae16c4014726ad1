package futures;

import values.Result;

/** Receives the outcome of a response. */
public interface ResponseCallback {
    /**
     * ResponseHandler forwards to these without catching what they throw.
     */
    void onSuccess(Result value);

    void onFailure(Exception error);
}
