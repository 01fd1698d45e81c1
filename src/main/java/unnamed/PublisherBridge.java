/*
 * Adapts an RxJava ObservableSource into a Flowable so that Reactive Streams subscribers can
 * consume it. Each subscription wraps the downstream Subscriber in a BridgeSubscriber. The wrapper
 * forwards every signal unchanged and passes itself downstream as the Subscription, and cancel
 * disposes the upstream Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PublisherBridge extends Flowable {

    public final ObservableSource source;

    public PublisherBridge(ObservableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber downstream) {
        source.subscribe(new BridgeSubscriber(downstream));
    }

    public static final class BridgeSubscriber implements Observer, Subscription {

        public final Subscriber downstream;
        public Disposable subscription;

        public BridgeSubscriber(Subscriber downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Stored before notifying downstream, so a cancel issued from inside
            // downstream.onSubscribe already has the Disposable to dispose.
            this.subscription = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long amount) {
            // No backpressure; requests are ignored.
        }

        @Override
        public void cancel() {
            subscription.dispose();
        }
    }
}
