/*
 * Routes the one terminal signal of a Maybe to one of three callbacks and also serves as the
 * Disposable for its upstream subscription. The inherited AtomicReference holds the upstream
 * Disposable given in onSubscribe. Each terminal method first replaces that reference with the
 * DISPOSED marker and then runs its callback. A callback that throws is checked for fatal errors
 * and otherwise passed to RxJavaPlugins.onError instead of being rethrown to the source.
 */
package unnamed;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements MaybeObserver, Disposable {

    private static final long serialVersionUID = -6076952298809384986L;

    public final Consumer successConsumer;
    public final Consumer errorConsumer;
    public final Action completeAction;

    /**
     * Creates an observer with the given callbacks.
     *
     * @param onSuccess  the callback for success
     * @param onError    the callback for error
     * @param onComplete the callback for completion
     */
    public CallbackObserver(Consumer onSuccess, Consumer onError, Action onComplete) {
        this.successConsumer = onSuccess;
        this.errorConsumer = onError;
        this.completeAction = onComplete;
    }

    @Override
    public void onComplete() {
        // Marking the observer disposed before the callback runs makes isDisposed report true from
        // inside the callback; the upstream is not disposed here because it has already
        // terminated.
        CallbackObserver.this.lazySet(DisposableHelper.DISPOSED);
        try {
            CallbackObserver.this.completeAction.run();
        } catch (Throwable throwable) {
            // throwIfFatal rethrows VM-level errors such as OutOfMemoryError; anything else goes
            // to the global error handler.
            Exceptions.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public void onError(Throwable error) {
        CallbackObserver.this.lazySet(DisposableHelper.DISPOSED);
        try {
            CallbackObserver.this.errorConsumer.accept(error);
        } catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            // Both the original error and the callback's own failure go into one
            // CompositeException, so neither is lost.
            RxJavaPlugins.onError(new CompositeException(error, throwable));
        }
    }

    @Override
    public void onSuccess(Object item) {
        CallbackObserver.this.lazySet(DisposableHelper.DISPOSED);
        try {
            CallbackObserver.this.successConsumer.accept(item);
        } catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable; if one is already held or the observer was
        // already disposed, the incoming one is disposed instead.
        DisposableHelper.setOnce(CallbackObserver.this, d);
    }

    @Override
    public void dispose() {
        // Swaps in the DISPOSED marker and disposes whatever upstream was held.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // True after dispose() and also after any terminal signal, since each of those stores
        // DISPOSED.
        return DisposableHelper.isDisposed((Disposable) CallbackObserver.this.get());
    }
}
