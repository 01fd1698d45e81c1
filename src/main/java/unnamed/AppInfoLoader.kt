/*
 * Keeps a per-install SDK app id together with the app version it was made for, stored in shared
 * preferences. At construction, a coroutine on the given context reads the store and writes a
 * fresh random id when nothing is stored or the stored version differs. get returns whatever is
 * stored, and it creates and saves an entry only when the store is empty. The store's get runs on
 * the given dispatcher, while save queues a background write.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.stripe.android.stripe3ds2.init.AppInfo
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads [AppInfo] from an [AppInfoStore].
 *
 * If the app version does not match, new [AppInfo] data will be generated.
 */
class AppInfoLoader internal constructor(
    private val appInfoStore: AppInfoStore,
    private val appVersion: Int,
    context: kotlin.coroutines.CoroutineContext
) : AppInfoSource {

    /**
     * This runs without blocking the constructor, so a get made right after construction can still
     * read the old entry.
     */
    init {
        CoroutineScope(context).launch {
            val info = appInfoStore.get()
            // Example: a stored version 3 with appVersion 4 replaces the id. A missing stored
            // version reads as 0, so any nonzero appVersion replaces it too.
            if (info == null || appVersion != info.version) {
                createAppInfo()
            }
        }
    }

    /**
     * Uses the package's version code, or -1 when it cannot be read.
     */
    constructor(context: Context, coroutineContext: kotlin.coroutines.CoroutineContext) : this(
        context,
        VersionCodeReader.readVersionCode(context),
        coroutineContext
    )

    internal constructor(
        context: Context,
        appVersion: Int,
        coroutineContext: kotlin.coroutines.CoroutineContext
    ) : this(
        AppInfoStore.SharedPrefsAppInfoStore(
            context,
            appVersion,
            coroutineContext
        ),
        appVersion,
        coroutineContext
    )

    /**
     * @return the stored [AppInfo], or a newly created one if none is stored
     */
    override suspend fun get(): AppInfo {
        // Unlike init, this does not compare versions, so a stored entry is returned whatever its
        // version.
        return appInfoStore.get() ?: createAppInfo()
    }

    private fun createAppInfo(): AppInfo {
        val appInfo = AppInfo(
            UUID.randomUUID().toString(),
            appVersion,
        )

        appInfoStore.save(appInfo)
        return appInfo
    }

    companion object VersionCodeReader {
        /**
         * Any exception thrown during the package manager lookup yields -1.
         */
        private fun readVersionCode(context: Context): Int = runCatching {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        }.getOrDefault(-1)
    }

    /**
     * A strategy for storing and retrieving [AppInfo].
     */
    internal interface AppInfoStore {

        fun save(appInfo: AppInfo)

        suspend fun get(): AppInfo?

        /**
         * A [AppInfoStore] implementation for [AppInfo] that is backed by [SharedPreferences].
         */
        class SharedPrefsAppInfoStore(
            context: Context,
            private val appVersion: Int,
            private val dispatcher: CoroutineContext,
        ) : AppInfoStore {

            // Opened on first access, so the first get opens the preferences on the dispatcher.
            private val prefs by lazy {
                openPrefs(context)
            }

            // Writes the store's own appVersion, not appInfo.version; through the internal
            // constructor both hold the same value. apply writes to disk in the background.
            override fun save(appInfo: AppInfo) {
                prefs
                    .edit()
                    .putInt(PREF_APP_VERSION, appVersion)
                    .putString(PREF_SDK_APP_ID, appInfo.sdkAppId)
                    .apply()
            }

            override suspend fun get(): AppInfo? = withContext(dispatcher) {
                val appVersion = prefs.getInt(
                    PREF_APP_VERSION,
                    DEFAULT_APP_VERSION,
                )

                // With no id stored, the let is skipped and null is returned. A stored id with no
                // stored version yields version 0.
                prefs.getString(PREF_SDK_APP_ID, null)?.let { sdkAppId ->
                    return@withContext AppInfo(
                        sdkAppId,
                        appVersion
                    )
                }
            }

            companion object {
                private const val PREF_SDK_APP_ID = "sdk_app_id"
                private const val PREF_APP_VERSION = "app_version"
                private const val DEFAULT_APP_VERSION = 0
            }

            private fun openPrefs(context: Context): SharedPreferences {
                return context.getSharedPreferences(
                    "app_info",
                    Context.MODE_PRIVATE,
                )
            }
        }
    }
}
