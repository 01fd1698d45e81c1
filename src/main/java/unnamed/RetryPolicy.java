/*
 * Decides whether a failed operation is retried. A policy maps a RetryFailure to an immutable
 * RetryResult that holds the retry flag, the delay and whether to finish without reporting
 * failure. RetryState takes a policy's initial delay, and nextRetry returns a policy carrying that
 * delay, either from an AdjustableRetryPolicy or by wrapping the policy in a DelayedRetryPolicy.
 */
package unnamed;

public interface RetryPolicy {
    final class RetryResult {
        public static final RetryResult DONT_RETRY = new RetryResult(false, 0L);
        /**
         * Goes through the one-argument constructor and so gets the 500 ms default delay, while
         * COMPLETE_DELAYED sets 100 ms explicitly.
         */
        public static final RetryResult COMPLETE = new RetryResult(true);
        public static final RetryResult COMPLETE_DELAYED = new RetryResult(true, 100L);

        public static RetryResult COMPLETE_WITHOUT_FAILURE = new RetryResult(false, 0L, true);

        public static long defaultDelayMillis() {
            return 500L;
        }

        public final boolean retry;
        public final long delayMillis;

        public final boolean completeWithoutFailure;

        public RetryResult(boolean retry, long delayMillis, boolean completeWithoutFailure) {
            this.retry = retry;
            this.delayMillis = delayMillis;
            // Retrying and finishing without failure cannot both be set. The check runs only when
            // completeWithoutFailure is true, so (true, d, false) is always accepted.
            if (completeWithoutFailure) {
                ArgumentChecks.checkArgument(!retry, "shouldRetry must be false when completeWithoutFailure is set to true");
            }
            this.completeWithoutFailure = completeWithoutFailure;
        }

        public RetryResult(boolean retry, long delayMillis) {
            this(retry, delayMillis, false);
        }

        public RetryResult(boolean retry) {
            this(retry, defaultDelayMillis());
        }

        public long getDelayMillis() {
            return delayMillis;
        }

        public boolean isCompleteWithoutFailure() {
            return completeWithoutFailure;
        }

        public boolean shouldRetry() {
            return retry;
        }
    }

    static long defaultTimeoutMillis() {
        return 6000L;
    }

    RetryResult evaluate(RetryFailure retryFailure);

    RetryPolicy NO_RETRY = rf -> {
        return RetryResult.DONT_RETRY;
    };

    RetryPolicy DEFAULT_RETRY = new androidx.camera.core.impl.h.b(defaultTimeoutMillis());

    RetryPolicy FIXED_RETRY = new androidx.camera.core.impl.h(defaultTimeoutMillis());

    /**
     * Returns 0 unless overridden, so a RetryState built from such a policy starts with no delay.
     */
    default long getInitialDelay() {
        return 0L;
    }

    interface RetryFailure {
        int getStatus();

        long getRetryDelay();

        Throwable getFailure();
    }

    final class RetryState {
        public final RetryPolicy policy;
        public long delayMillis;

        public RetryState(RetryPolicy policy) {
            this.policy = policy;
            this.delayMillis = policy.getInitialDelay();
        }

        /**
         * Reads delayMillis when called, so any value written to the public field after
         * construction is what the next policy uses.
         */
        public RetryPolicy nextRetry() {
            if(policy instanceof AdjustableRetryPolicy) {
                return ((AdjustableRetryPolicy) policy).withDelay(delayMillis);
            }
            return new DelayedRetryPolicy(delayMillis, policy);
        }
    }
}
