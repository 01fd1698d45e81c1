/*
 * Callback that takes a string result and a CallbackStatus, extending BaseCallback.
 */
package unnamed;

public interface ValueCallback2 extends BaseCallback {
    void onResult(String i_webView, CallbackStatus i_nullOrError);
}
