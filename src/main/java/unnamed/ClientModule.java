/*
 * Builds the consumers API service: ClientFactory wires a DefaultStripeNetworkClient from the
 * caller's coroutine context and logger, then pairs it with the API version code and the app info
 * read from the Stripe companion.
 */
package unnamed;

import com.stripe.android.core.AppInfo;

import kotlin.coroutines.CoroutineContext;

public interface ClientModule {

    /**
     * Interface fields are implicitly public static final, so this is a constant alias of the
     * shared singleton.
     */
    static ClientFactory factory = ClientFactory.instance;

    final class ClientFactory {

        public static final ClientFactory instance = new ClientFactory();

        public final com.stripe.android.repository.ConsumersApiService createClient(com.stripe.android.core.Logger requestOptionsHolder, CoroutineContext coroutineContext) {
            // getClass() on a null argument throws NullPointerException, so bad input fails before
            // any client is built.
            requestOptionsHolder.getClass();
            coroutineContext.getClass();

            AppInfo appInfo = com.stripe.android.Stripe.Companion.getAppInfo();
            String str = com.stripe.android.core.ApiVersion.API_VERSION_CODE;

            return new com.stripe.android.repository.ConsumersApiServiceImpl(
                    new com.stripe.android.core.networking.DefaultStripeNetworkClient(
                            coroutineContext,
                            com.stripe.android.core.networking.ConnectionFactory.Default.INSTANCE, new com.stripe.android.core.networking.ExponentialBackoffRetryDelaySupplier(), 3, requestOptionsHolder),
                    str,
                    "AndroidBindings/23.11.1",
                    appInfo
            );
        }
    }
}
