/*
 * Passes at most count items from the source and then completes, disposing the upstream so it
 * stops producing. subscribeActual wraps each downstream observer in its own TakeSubscriber, so
 * the remaining counter and done flag belong to one subscription. The done flag gates every
 * terminal path. Once the limit is reached, an error or completion arrives, or the count is zero
 * at subscription, later items are dropped and late errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class OperatorTake extends HolderBase {
    public final long count;

    public OperatorTake(ObservableSource source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer observer) {
        source.subscribe(new TakeSubscriber(observer, count));
    }

    public static final class TakeSubscriber implements Observer, Disposable {
        public final Observer downstream;
        public Disposable upstream;
        /**
         * Drops by one for each item received while not done. With count 2, the first item leaves
         * 1, and the second leaves 0 and triggers completion.
         */
        public long remaining;
        public boolean done;

        public TakeSubscriber(Observer downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // A zero count completes the downstream at once, without ever passing this
                // subscriber to its onSubscribe. EmptyDisposable.complete supplies a disposable of
                // its own before completing.
                if (remaining == 0L) {
                    done = true;
                    d.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(Object value) {
            if (!done) {
                long r = remaining;
                remaining = r - 1;
                if (r > 0) {
                    // The last allowed item completes the sequence right after it is passed on.
                    boolean stop = remaining == 0;
                    downstream.onNext(value);
                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after termination cannot reach the downstream again, so it is reported
            // globally instead of being lost.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
