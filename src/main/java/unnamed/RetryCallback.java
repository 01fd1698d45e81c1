/*
 * Callback contract with a retry action and a completion notification.
 */
package unnamed;

public interface RetryCallback {

  void retry();

  void onComplete();

}
