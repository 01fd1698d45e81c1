package unnamed;

/**
 * Presents a single-result source as a maybe-result source, passing success and error on to the
 * observer.
 */
public final class SingleAdapter extends MaybeResultSource {
    public final SingleResultSource source;

    public SingleAdapter(SingleResultSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MediaObserver observer) {
        source.subscribe(createObserver(observer));
    }

    public static SingleResultObserver createObserver(MediaObserver observer) {
        return new CallbackObserver(observer);
    }

    public static final class CallbackObserver extends DeferredResultDisposable
            implements SingleResultObserver {

        private static final long serialVersionUID = 3786543492451018833L;

        public DisposableHandle upstream;

        public CallbackObserver(MediaObserver observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // The handle is stored, and downstream notified, only when validate accepts it.
            // Downstream gets this observer, so disposing it also reaches upstream.
            if (DisposableChecks.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            super.dispose();
            // Relies on onSubscribe having already stored upstream.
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
