// Stand-in for a library batch callback; only the members the copied code calls.
package unnamed;

public interface BatchCallback {
    void onSuccess(java.util.Collection collection);
    void onFailure(java.util.Collection collection, Throwable error);
    void onComplete();
}
