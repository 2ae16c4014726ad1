package app.transport;

/** Error that carries its own reply triple: code, message and details. */
public class ApiError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public ApiError(String code, String errorMessage, Object details) {
        // The message also becomes the exception message, so logs show it.
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
