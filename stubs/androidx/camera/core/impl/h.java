// Stand-in for camera-core's obfuscated androidx.camera.core.impl.h (CameraProviderInitRetryPolicy; no release has this name) on the
// copied RetryPolicy in unnamed: retries after the default delay until the task has run for the timeout; h.b is the legacy form,
// the same rule without being copyable.
package androidx.camera.core.impl;

import unnamed.AdjustableRetryPolicy;
import unnamed.RetryPolicy;

public final class h implements AdjustableRetryPolicy {
    private final long timeoutMillis;

    public h(long timeoutMillis) { this.timeoutMillis = timeoutMillis; }

    @Override
    public RetryResult evaluate(RetryFailure retryFailure) { return untilTimeout(timeoutMillis, retryFailure); }

    @Override
    public long getInitialDelay() { return timeoutMillis; }

    @Override
    public RetryPolicy withDelay(long timeoutMillis) { return new h(timeoutMillis); }

    static RetryResult untilTimeout(long timeoutMillis, RetryFailure retryFailure) {
        if (timeoutMillis > 0 && retryFailure.getRetryDelay() >= timeoutMillis) {
            return RetryResult.DONT_RETRY;
        }
        return new RetryResult(true);
    }

    public static final class b implements RetryPolicy {
        private final long timeoutMillis;

        public b(long timeoutMillis) { this.timeoutMillis = timeoutMillis; }

        @Override
        public RetryResult evaluate(RetryFailure retryFailure) { return untilTimeout(timeoutMillis, retryFailure); }

        @Override
        public long getInitialDelay() { return timeoutMillis; }
    }
}
