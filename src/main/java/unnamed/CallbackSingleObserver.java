/*
 * Adapts an RxJava Single subscription to two callbacks: one for the success value and one for the
 * error. The object is also the subscription's Disposable, because it stores the upstream
 * Disposable in its own AtomicReference. onSubscribe stores the upstream once. Either terminal
 * event marks the reference disposed before it calls its consumer, so isDisposed is already true
 * while the callback runs. An exception thrown by a consumer goes to RxJavaPlugins.onError instead
 * of back to the emitter, and fatal errors are rethrown first.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSingleObserver<T> extends AtomicReference<Disposable>
    implements SingleObserver<T>, Disposable {

  private static final long     serialVersionUID = -7012088219455310787L;
  public final        Consumer<? super T>         successConsumer;
  public final        Consumer<? super Throwable> errorConsumer;

  public CallbackSingleObserver(Consumer<? super T> successConsumer,
                                Consumer<? super Throwable> errorConsumer) {
    this.successConsumer = successConsumer;
    this.errorConsumer = errorConsumer;
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public boolean isDisposed() {
    return get() == DisposableHelper.DISPOSED;
  }


  @Override
  public void onSuccess(T value) {
    // The disposed marker is written before the callback, so a dispose() made from inside the
    // consumer finds the observer already finished.
    lazySet(DisposableHelper.DISPOSED);
    try {
      successConsumer.accept(value);
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      RxJavaPlugins.onError(e);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    lazySet(DisposableHelper.DISPOSED);
    try {
      errorConsumer.accept(throwable);
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      // Both the original error and the consumer's own failure are reported together, so neither
      // is lost.
      RxJavaPlugins.onError(new CompositeException(throwable, e));
    }
  }

  @Override public void onSubscribe(Disposable d) {
    // Only the first Disposable is kept. If dispose() has already run, the incoming one is
    // disposed at once.
    DisposableHelper.setOnce(this, d);
  }
}
