/*
 * Provides an RxJava Flowable operator that subscribes to the source through a wrapper, so a
 * cancel from downstream reaches upstream on the given scheduler instead of on the thread that
 * cancelled. The wrapper's AtomicBoolean state is the cancelled flag. Once it is set, later items
 * and completion are dropped and errors go to RxJavaPlugins.onError. Requests pass straight
 * through to upstream.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancellableSubscribeOperator extends OperatorBase {

    public final Scheduler2 scheduler;

    public CancellableSubscribeOperator(Flowable source, Scheduler2 scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override // unnamed.OperatorBase
    public void subscribeActual(Subscriber downstream) {
        this.source.subscribe(new CancellingSubscriber(downstream, this.scheduler));
    }

    /**
     * Extending AtomicBoolean makes the object itself the cancelled flag, with false meaning
     * active. That avoids a separate atomic field.
     */
    public static final class CancellingSubscriber extends AtomicBoolean implements FlowableSubscriber, Subscription {
        private static final long serialVersionUID = 1015244841293359600L;
        public final Subscriber downstream;
        public Subscription upstream;
        public final Scheduler2 worker;

        public CancellingSubscriber(Subscriber downstream, Scheduler2 worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Subscription upstream) {
            // validate refuses a second upstream once one is already set, so downstream receives
            // onSubscribe only once.
            if (SubscriptionHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object item) {
            if (!get()) {
                this.downstream.onNext(item);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // After cancellation downstream no longer expects signals. The error is therefore
            // handed to the global RxJava handler rather than dropped.
            if (get()) {
                RxJavaPlugins.onError(throwable);
            } else {
                this.downstream.onError(throwable);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                this.downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            this.upstream.request(n);
        }

        @Override
        public void cancel() {
            // The compareAndSet makes repeated or concurrent cancel calls schedule the upstream
            // cancel at most once.
            if (compareAndSet(false, true)) {
                this.worker.schedule(new CancelTask());
            }
        }

        public final class CancelTask implements Runnable {
            @Override // java.lang.Runnable
            public void run() {
                CancellingSubscriber.this.upstream.cancel();
            }
        }
    }
}
