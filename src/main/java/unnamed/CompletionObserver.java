/*
 * Callbacks for a completion-only source: subscription, completion and error-delivery attempts.
 */
package unnamed;

public interface CompletionObserver {
    void onComplete();

    void onSubscribe(Cancellable2 cancellable);

    boolean tryOnError(Throwable e);
}
