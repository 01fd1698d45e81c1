// Stand-in for RxJava's internal deferred-value disposable, for a MaybeObserver; only the members the copied code calls.
package unnamed;

public abstract class DeferredResultDisposable extends java.util.concurrent.atomic.AtomicInteger implements io.reactivex.rxjava3.disposables.Disposable {
    public final io.reactivex.rxjava3.core.MaybeObserver downstream;
    public DeferredResultDisposable(io.reactivex.rxjava3.core.MaybeObserver downstream) { this.downstream = downstream; }
    public final void complete(Object value) { if (getAndSet(2) == 0) downstream.onSuccess(value); }
    public final void error(Throwable e) { if (getAndSet(2) == 0) downstream.onError(e); else io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e); }
    @Override public void dispose() { set(4); }
    @Override public boolean isDisposed() { return get() == 4; }
}
