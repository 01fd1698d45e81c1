package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements MaybeResultObserver, Disposable {

    /**
     * AtomicReference is Serializable, so the subclass fixes its own version id.
     */
    private static final long serialVersionUID = -6076952298809384986L;

    public final ValueConsumer successConsumer;
    public final ValueConsumer errorConsumer;
    public final CompletionAction completeAction;

    /**
     * Creates an observer with the given callbacks.
     *
     * @param onSuccess  the callback for success
     * @param onError    the callback for error
     * @param onComplete the callback for completion
     */
    public CallbackObserver(ValueConsumer onSuccess, ValueConsumer onError, CompletionAction onComplete) {
        this.successConsumer = onSuccess;
        this.errorConsumer = onError;
        this.completeAction = onComplete;
    }

    @Override
    public void onComplete() {
        // Marked disposed before the callback runs, so isDisposed already reports true inside it.
        CallbackObserver.this.lazySet(DisposableUtils.DISPOSED);
        try {
            CallbackObserver.this.completeAction.run();
        } catch (Throwable throwable) {
            // Errors from the callback cannot go back upstream, so non-fatal ones go to the global
            // RxJavaPlugins handler.
            RxPlugins.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public void onError(Throwable error) {
        CallbackObserver.this.lazySet(DisposableUtils.DISPOSED);
        try {
            CallbackObserver.this.errorConsumer.accept(error);
        } catch (Throwable throwable) {
            RxPlugins.throwIfFatal(throwable);
            // CompositeException keeps both the original error and the callback's failure.
            RxJavaPlugins.onError(new CompositeException(error, throwable));
        }
    }

    @Override
    public void onSuccess(Object item) {
        CallbackObserver.this.lazySet(DisposableUtils.DISPOSED);
        try {
            CallbackObserver.this.successConsumer.accept(item);
        } catch (Throwable throwable) {
            RxPlugins.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable for this observer.
        DisposableUtils.setOnce(CallbackObserver.this, d);
    }

    @Override
    public void dispose() {
        DisposableUtils.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableUtils.isDisposed((Disposable) CallbackObserver.this.get());
    }
}
