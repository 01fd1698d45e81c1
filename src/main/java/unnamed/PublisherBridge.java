package unnamed;

public final class PublisherBridge extends FlowableSource {

    public final RxSource source;

    public PublisherBridge(RxSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(DownstreamSubscriber downstream) {
        source.subscribe(new BridgeSubscriber(downstream));
    }

    /**
     * Adapts an observer-style source to a Subscription. There is no backpressure: items are
     * forwarded whatever amount was requested.
     */
    public static final class BridgeSubscriber implements RxObserver, Subscription {

        public final DownstreamSubscriber downstream;
        public Disposable subscription;

        public BridgeSubscriber(DownstreamSubscriber downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.subscription = disposable;
            // The disposable is stored before handing out this Subscription, so a cancel from
            // inside downstream onSubscribe already has something to dispose.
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
            // Requires onSubscribe to have run first; subscription is null until then.
            subscription.dispose();
        }
    }
}
