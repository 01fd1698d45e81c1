package unnamed;

/**
 * Failed result of an action, holding its cause
 */
public final class FailureResult extends StateResult {

    public final Throwable cause;

    public FailureResult(Throwable cause, int statusCode) {
        // Only the status code reaches the superclass. Its second argument is always null here.
        super(statusCode, null);
        this.cause = cause;
    }

    /**
     * Returns the cause of the failure
     */
    public Throwable getCause() {
        return cause;
    }
}
