// Stand-in for kotlinx-coroutines-rx3's RxSingleCoroutine (package-private in the served kotlinx-coroutines-rx3 1.10.2):
// the coroutine behind a Single, which hands its result or failure to the Single's emitter.
package unnamed;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;

public class SingleCoroutine extends AbstractCoroutine<Object> {
    private final SingleEmitter<Object> subscriber;

    public SingleCoroutine(CoroutineContext context, SingleEmitter<Object> subscriber) {
        super(context, false, true);
        this.subscriber = subscriber;
    }

    @Override
    protected void onCompleted(Object value) {
        try {
            subscriber.onSuccess(value);
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        // A disposed Single takes no error; the failure then goes to the global handler.
        try {
            if (subscriber.tryOnError(cause)) {
                return;
            }
        } catch (Throwable e) {
            cause.addSuppressed(e);
        }
        RxJavaPlugins.onError(cause);
    }
}
