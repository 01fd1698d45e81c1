package unnamed;

import com.stripe.android.core.AppInfo;

import kotlin.coroutines.CoroutineContext;

public interface ClientModule {

    static ClientFactory factory = ClientFactory.instance;

    final class ClientFactory {

        public static final ClientFactory instance = new ClientFactory();

        /**
         * Builds a new client on every call. The app info and API version are read from
         * ClientConfig at call time, while the binding string is fixed here.
         */
        public final ApiClient createClient(RequestOptionsHolder requestOptionsHolder, CoroutineContext coroutineContext) {
            requestOptionsHolder.getClass();
            coroutineContext.getClass();

            AppInfo appInfo = ClientConfig.current.getAppInfo();
            String str = ClientConfig.apiVersion;

            return new DefaultApiClient(
                    new com.stripe.android.core.networking.j(
                            coroutineContext,
                            null,null, 0, requestOptionsHolder, 14, null),
                    str,
                    "AndroidBindings/23.11.1",
                    appInfo
            );
        }
    }
}
