/*
 * Supplies the coroutine context held by EmbeddedPaymentModule's companion dispatcher, checked for
 * null. A single instance is built the first time the Holder class is touched by getInstance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherProvider2 implements Provider2 {

    public static DispatcherProvider2 getInstance() {
        return Holder.instance;
    }

    public static abstract class Holder {
        public static final DispatcherProvider2 instance = new DispatcherProvider2();
    }


    @Override
    public CoroutineContext get() {
        return createContext();
    }

    public static CoroutineContext createContext() {
        return NullChecks.checkNotNull(EmbeddedPaymentModule.Companion.getDispatcher());
    }

}
