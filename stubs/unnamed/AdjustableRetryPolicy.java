// Stand-in for CameraX's RetryPolicyInternal (camera-core internal) on the copied RetryPolicy: a policy that can be copied with another timeout.
package unnamed;

public interface AdjustableRetryPolicy extends RetryPolicy {
    RetryPolicy withDelay(long timeoutMillis);
}
