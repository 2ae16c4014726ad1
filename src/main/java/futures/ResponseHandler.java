package futures;

import values.Result;

/** Delivers a response's outcome to its callback. */
public class ResponseHandler {
    public static void onSuccess(Result value, ResponseCallback callback) {
        // Runs on the caller's thread, and exceptions from the callback propagate.
        callback.onSuccess(value);
    }

    public static void onFailure(Exception error, ResponseCallback callback) {
        callback.onFailure(error);
    }
}
