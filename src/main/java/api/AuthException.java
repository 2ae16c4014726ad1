package api;

/** Failure of a task, with its error code. */
public class AuthException extends Exception {
    public final AuthErrorCode code;

    public AuthException(String message, AuthErrorCode code) {
        super(message);
        // The code is kept apart from the message so callers can branch on it.
        this.code = code;
    }
}
