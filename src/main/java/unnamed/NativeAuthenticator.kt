/*
 * Implements authentication and token-to-code exchange around one shared token manager.
 * Authenticate calls are answered from the in-memory token when tokenManager accepts the context,
 * and are otherwise handed to an AuthFlowHandler. A local broadcast receiver, registered at
 * construction, writes token, state and expiry values from intents into that same manager, so the
 * methods here read state that other components can change. Construction also builds an event
 * tracker and handlers that share one AuthCoreComponent.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authinterface.Authentication
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState
import com.paypal.android.platform.authsdk.authinterface.AuthenticationTokensProvider
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect
import com.paypal.android.platform.authsdk.otplogin.ui.OTPLoginHandler
import com.paypal.android.platform.authsdk.splitlogin.ui.SplitLoginHandler
import com.paypal.platform.authsdk.AuthProviders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Defaults build in order: tokenStorage comes from appContext, and authCoreComponent and
 * authFlowHandler reuse that same storage. A null httpClient falls back to
 * HttpClientFactory.defaultClient(). tokenManager has no default, so it must be passed by name
 * when the defaults are used.
 */
class NativeAuthenticator(
    private val clientConfig: ClientConfig,
    private val appContext: Context,
    private val authProviders: AuthProviders,
    private val eventSink: EventSink2,
    private val httpClient: OkHttpClient? = null,
    private val tokenStorage: TokenStorage = TokenStorage(appContext),
    private val authCoreComponent: AuthCoreComponent = AuthCoreComponentImpl(
        tokenStorage = tokenStorage,
        httpClient = httpClient ?: HttpClientFactory.defaultClient(),
        clientConfig = clientConfig
    ),
    private val authFlowHandler: AuthFlowHandler = AuthFlowHandler(tokenStorage),
    private val tokenManager: TokenManager
) : Authentication, ThirdPartyIdentityConnect {

    // Updates the in-memory token state from local broadcasts
    private val broadcastTokenReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        // Every extra is optional: a missing "accessToken" passes null to tokenManager.f, and a
        // missing "tokenExpireTime" passes -1L to tokenManager.g.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                tokenManager.f(it.getStringExtra("accessToken"))
                val customerState = (it.getSerializableExtra("authenticationState"))
                // An absent extra, or one of another type, is skipped, so tokenManager.e only ever
                // gets an AuthenticationState.
                if (customerState != null && customerState is AuthenticationState) {
                    tokenManager.e(customerState)
                }
                tokenManager.g( it.getLongExtra("tokenExpireTime", -1L))
            }
        }
    }

    init {
        // Only LocalBroadcastManager intents with the action "accessTokenReceiver" arrive here.
        // The receiver uses only constructor parameters, so it does not depend on the fields
        // initialized below.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(broadcastTokenReceiver,
            IntentFilter("accessTokenReceiver")
        )
    }

    /**
     * eventTracker takes its config from authCoreComponent, not from the clientConfig parameter.
     */
    private val eventTracker = EventTracker2(eventSink, authCoreComponent.clientConfig)
    private val tokenExchanger = TokenExchanger(clientConfig, authCoreComponent, eventTracker)
    private val providerLoginHandler = ProviderLoginHandler(appContext, authCoreComponent, tokenManager, authProviders, eventTracker)
    private val otpLoginHandler = OTPLoginHandler(appContext, tokenManager, authCoreComponent, authProviders, eventTracker)
    private val splitLoginHandler = SplitLoginHandler(appContext, authCoreComponent, authProviders, eventTracker)

    init {
        // Initializers run top to bottom, so this block must stay below the eventTracker
        // declaration, where eventTracker is already set.
        eventTracker.onTrackEvent(createImpression("native_auth_authsdk_authenticate", name = "triggered"))
    }

    override fun authenticate(authenticationContext: AuthenticationContext, listener: Authentication.Listener) {
        Log.d("In memory token", tokenManager.b().isNotEmpty().toString())
        // When no authentication is needed, the listener gets a provider synchronously on the
        // caller's thread.
        if (isAuthenticationNeeded(authenticationContext)) {
            authFlowHandler.d(authenticationContext, listener, authenticationContext.publicCredential)
        } else {
            eventTracker.onTrackEvent(createImpression("native_auth_authsdk_memory_token", "success"))
            listener.onSuccess(authenticationTokensProvider())
            Log.d("In memory", tokenManager.b().isNotEmpty().toString())
        }
    }

    override fun authenticationTokensProvider(): AuthenticationTokensProvider {
        // The provider calls tokenManager.b() on every read instead of capturing a value, so later
        // token updates show through an existing provider.
        return object : AuthenticationTokensProvider {

            override fun getAccessToken(): String {
                return tokenManager.b()
            }

            override fun getIdToken(): String? {
                return tokenManager.b()
            }

            override fun getAuthHeaders(): Map<String, String> {
                return emptyMap()
            }

            override fun getResultServiceMetadata(): Map<String, String> {
                return emptyMap()
            }

        }
    }

    override fun isUserCached(): Boolean {
        return (UserSessionCache(appContext).a()?.isNotEmpty() ?: false)
    }

    override fun isAuthenticationNeeded(authenticationContext: AuthenticationContext): Boolean {
        Log.d("In memory valid", tokenManager.d(authenticationContext).toString())
        // When tokenManager.d returns true, this returns false and authenticate skips the flow.
        return !tokenManager.d(authenticationContext)
    }

    override fun logout(hard: Boolean) {
        eventTracker.onTrackEvent(createImpression("native_auth_authsdk_logout", name = "success", data = "hard"))
        // Unlike softLogout, this also calls e() on a new UserSessionCache.
        tokenManager.a()
        UserSessionCache(appContext).e()
    }

    fun softLogout() {
        eventTracker.onTrackEvent(createImpression("native_auth_authsdk_logout", name = "success", data = "soft"))
        tokenManager.a()
    }

    override fun exchangeTokenToCode(
        accessToken: String,
        integrationKey: String,
        listener: ThirdPartyIdentityConnect.Listener
    ) {
        // A null or empty tokenManager.c() after storing the token fails the call with
        // TOKEN_NOT_RECEIVED before any exchange starts.
        tokenManager.f(accessToken)
        if (tokenManager.c().isNullOrEmpty()) {
            listener.onError(
                ThirdPartyIdentityConnect.TokenToCodeError(
                    "TOKEN_NOT_RECEIVED", "TOKEN NOT RECEIVED", "", ""
                )
            )
            eventTracker.onTrackEvent(
                createImpression(
                    "native_auth_token_to_code_call", "failure", "TOKEN NOT RECEIVED"
                )
            )
            return
        }

        val tempAccessToken = tokenManager.c()?: return

        // Each call launches on a new scope on the main dispatcher, so the listener hears from
        // tokenExchanger.a after this method returns.
        CoroutineScope(
            SupervisorJob() + DispatchersCompat.mainDispatcher()
        ).launch {
            tokenExchanger.a(tempAccessToken, integrationKey, listener)
        }
    }

    /**
     * For example, softLogout produces event "native_auth_authsdk_logout", name "success" and data
     * "soft".
     */
    fun createImpression(trackEvent: String, name: String, data: String? = null): TrackingEvent {
        return TrackingEvent.Impression(
            trackEvent,
            name,
            data
        )
    }
}
