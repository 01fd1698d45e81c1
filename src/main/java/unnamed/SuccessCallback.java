/*
 * A callback that receives one result value when an operation succeeds.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object value);
}
