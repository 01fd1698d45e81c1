/*
 * Wraps a Flowable so upstream may emit freely while the downstream's demand is still enforced.
 * The subscriber requests everything from upstream and counts the downstream's outstanding
 * requests in its own AtomicLong value. It forwards an item only while that count is above zero;
 * an item arriving at zero cancels upstream and fails with MissingBackpressureException. The done
 * flag makes error and completion terminal.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Requests everything from upstream and signals a MissingBackpressureException
 * when an item arrives that the downstream has not requested.
 *
 * @param <T> the value type
 */
public final class OnBackpressureErrorFlowable<T> extends OperatorBase<T, T> {

    public OnBackpressureErrorFlowable(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new BackpressureErrorSubscriber<>(s));
    }

    public static final class BackpressureErrorSubscriber<T> extends AtomicLong
            implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -3176480756392482682L;

        final Subscriber<? super T> downstream;

        Subscription upstream;

        boolean done;

        public BackpressureErrorSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Upstream is asked for unbounded items only after downstream holds this
                // subscription, so downstream can request first.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Example: downstream requests 2. The first two items pass and drop the count to 0,
            // and a third cancels upstream and errors. produced leaves an unbounded Long.MAX_VALUE
            // request unchanged.
            if (get() != 0) {
                downstream.onNext(t);
                BackpressureHelper.produced(this, 1);
            } else {
                upstream.cancel();
                onError(MissingBackpressureException.createDefault());
            }
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal signal can't reach downstream, so it goes to the global error
            // handler.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                // Non-positive amounts are rejected by validate, and add caps the running total at
                // Long.MAX_VALUE.
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
