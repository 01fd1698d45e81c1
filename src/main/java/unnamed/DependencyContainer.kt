/*
 * Builds the objects needed for ad sessions and ad controllers, each on first use, and keeps them
 * for the container's lifetime. Every dependency is a Kotlin lazy with a private getter that
 * forces it, so an initializer may use a getter declared below it; for example adLoader uses clock
 * and fileCache uses storage. Kotlin's default lazy is synchronized, so each cached object is
 * built at most once even when threads race. createSession and createController build a new object
 * on every call, but all results from one container share the cached dependencies.
 */
package unnamed

import com.chartboost.sdk.impl.th

internal class DependencyContainer(
    private val appComponent: AppComponent,
    private val settings: SdkSettings,
    private val identity: Identity,
    val contextProvider: ContextProvider,
    private val repository: Repository,
    private val options: Options?,
    private val analytics: Analytics,
    private val appInfo: AppInfo,
) {

    /**
     * Created only when a Session is first built, since createSession is the only code that reads
     * sessionTracker.
     */
    private val sessionTrackerLazy: kotlin.Lazy<SessionTracker> =
        lazy {
            DefaultSessionTracker(
                settings.backgroundExecutor(),
                settings.timeProvider(),
                settings.configHolder(),
                identity,
                options,
            )
        }
    private val sessionTracker: SessionTracker
        get() = sessionTrackerLazy.value

    private val requestQueueLazy: kotlin.Lazy<RequestQueue> =
        lazy { RequestQueue(appInfo.dispatcher()) }
    private val requestQueue: RequestQueue
        get() = requestQueueLazy.value

    private val prefsStoreLazy: kotlin.Lazy<th> =
        lazy { th() }
    private val prefsStore: th
        get() = prefsStoreLazy.value

    private val assetCacheLazy: kotlin.Lazy<com.chartboost.sdk.impl.c> =
        lazy { com.chartboost.sdk.impl.c(prefsStore) }
    private val assetCache: com.chartboost.sdk.impl.c
        get() = assetCacheLazy.value

    private val networkClientLazy: kotlin.Lazy<NetworkClient> =
        lazy {
            DefaultNetworkClient(
                appComponent.getContext(),
                settings.httpClient(),
                settings.uiPoster(),
                settings.requestFactory(),
                appComponent.connectivityMonitor(),
                settings.timeProvider(),
                settings.userAgentProvider(),
                settings.eventTracker(),
                settings.deviceInfo(),
                options,
                settings.jsonParser(),
            )
        }
    private val networkClient: NetworkClient
        get() = networkClientLazy.value

    /**
     * The lambda reads clock, whose lazy field is assigned further down. That works only because
     * no lazy is forced while the constructor runs; forcing one during construction would read a
     * field that is still unassigned.
     */
    private val adLoaderLazy: kotlin.Lazy<AdLoader> =
        lazy {
            DefaultAdLoader(
                identity,
                settings.adTypeTraits(),
                networkClient,
                settings.reachability(),
                LoadTimer(appComponent.timeSource()),
                clock,
                repository.sharedStore(),
                appInfo.dispatcher(),
                settings.logger(),
            )
        }
    private val adLoader: AdLoader
        get() = adLoaderLazy.value

    private val eventStoreLazy: kotlin.Lazy<EventStore> =
        lazy { EventStore(identity, settings.backgroundExecutor(), clock, dispatcher = appInfo.dispatcher()) }
    private val eventStore: EventStore
        get() = eventStoreLazy.value

    private val clockLazy: kotlin.Lazy<Clock> =
        lazy { Clock(appComponent.timeSource()) }
    private val clock: Clock
        get() = clockLazy.value

    private val idGeneratorLazy: kotlin.Lazy<IdGenerator> =
        lazy { IdGenerator() }
    private val idGenerator: IdGenerator
        get() = idGeneratorLazy.value

    private val requestBuilderLazy: kotlin.Lazy<RequestBuilder> =
        lazy {
            // Forcing requestBuilder transitively builds assetCache, prefsStore, idGenerator and
            // config.
            RequestBuilder(
                settings.adTypeTraits(),
                settings.backgroundExecutor(),
                assetCache,
                settings.privacyApi(),
                identity,
                settings.reachability(),
                settings.sdkConfig(),
                options,
                repository.sharedStore(),
                idGenerator,
                config,
                analytics.tracker(),
                appInfo.dispatcher(),
                settings.logger(),
                settings.eventTracker(),
            )
        }
    private val requestBuilder: RequestBuilder
        get() = requestBuilderLazy.value

    private val adViewFactoryLazy: kotlin.Lazy<AdViewFactory> =
        lazy {
            AdViewFactory(
                appComponent.getContext(),
                appComponent.cacheDirectory(),
                settings.adTypeTraits(),
                requestQueue,
                settings.configHolder(),
                options,
                settings.reachability(),
                config,
                appInfo.dispatcher(),
            )
        }
    private val adViewFactory: AdViewFactory
        get() = adViewFactoryLazy.value

    private val rateLimiterLazy: kotlin.Lazy<RateLimiter> =
        lazy { RateLimiter(settings.reachability(), settings.sdkConfig(), appInfo.dispatcher(), settings.eventTracker()) }
    private val rateLimiter: RateLimiter
        get() = rateLimiterLazy.value

    /**
     * storage is declared later but is only read when this lambda runs, after construction has
     * finished.
     */
    private val fileCacheLazy: kotlin.Lazy<FileCache> =
        lazy { FileCache(appComponent.cacheDirectory(), storage) }
    private val fileCache: FileCache
        get() = fileCacheLazy.value

    private val timeoutPolicyLazy: kotlin.Lazy<TimeoutPolicy> =
        lazy { TimeoutPolicy(appInfo.dispatcher()) }
    private val timeoutPolicy: TimeoutPolicy
        get() = timeoutPolicyLazy.value

    private val storageLazy: kotlin.Lazy<Storage> =
        lazy { Storage() }
    private val storage: Storage
        get() = storageLazy.value

    /**
     * The first value returned by repository.config() is kept and reused by requestBuilder,
     * adViewFactory and every controller. Later calls to the repository are never made.
     */
    private val configLazy: kotlin.Lazy<Config> =
        lazy {
            repository.config()
        }

    private val config: Config
        get() = configLazy.value

    /**
     * Every session shares this container's sessionTracker, adLoader and eventStore, so state held
     * in those objects is shared across sessions.
     */
    fun createSession(): Session =
        Session(identity, settings.adTypeTraits(), settings.uiPoster(), settings.configHolder(), sessionTracker, adLoader, eventStore, options, appInfo.dispatcher())

    /**
     * contextProvider.activityTracker() is called again on every call rather than cached. All
     * other non-settings dependencies come from the cached lazies.
     */
    fun createController(): AdController =
        AdController(identity, settings.uiPoster(), settings.adTypeTraits(), settings.configHolder(), requestBuilder, rateLimiter, config, adViewFactory, contextProvider.activityTracker(), fileCache, timeoutPolicy, options, dispatcher = appInfo.dispatcher(), logger = settings.logger())

}
