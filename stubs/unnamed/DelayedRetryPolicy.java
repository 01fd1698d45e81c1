// Stand-in for CameraX's TimeoutRetryPolicy (camera-core internal) on the copied RetryPolicy: stops retrying once the task has run for the timeout, else asks the wrapped policy.
package unnamed;

public final class DelayedRetryPolicy implements RetryPolicy {
    private final long timeoutMillis;
    private final RetryPolicy delegate;

    public DelayedRetryPolicy(long timeoutMillis, RetryPolicy delegate) {
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    @Override
    public RetryResult evaluate(RetryFailure retryFailure) {
        if (timeoutMillis > 0 && retryFailure.getRetryDelay() >= timeoutMillis) {
            return RetryResult.DONT_RETRY;
        }
        return delegate.evaluate(retryFailure);
    }

    @Override
    public long getInitialDelay() { return timeoutMillis; }
}
