/*
 * Exposes a SingleSource as a Maybe. Each subscription subscribes the source with a new
 * CallbackObserver, which forwards a success value through complete and an error through error.
 * Disposing that observer also disposes the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SingleAdapter extends Maybe {
    public final SingleSource source;

    public SingleAdapter(SingleSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver observer) {
        source.subscribe(createObserver(observer));
    }

    public static SingleObserver createObserver(MaybeObserver observer) {
        return new CallbackObserver(observer);
    }

    public static final class CallbackObserver extends DeferredResultDisposable
            implements SingleObserver {

        private static final long serialVersionUID = 3786543492451018833L;

        public Disposable upstream;

        public CallbackObserver(MaybeObserver observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate accepts only the first Disposable, so a repeated
            // onSubscribe is rejected. Downstream receives this observer rather than upstream, so
            // its dispose call goes through the override below.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Runs the inherited dispose first and then cancels the source subscription.
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSuccess(Object value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }
    }

}
