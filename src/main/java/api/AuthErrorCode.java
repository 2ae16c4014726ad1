package api;

/** Error code carried by an AuthException. */
public enum AuthErrorCode {
    /**
     * Held in AuthException.code so a cancelled task can be told apart from a failed precondition.
     */
    CANCELLED, FAILED_PRECONDITION
}
