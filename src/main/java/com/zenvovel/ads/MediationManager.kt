/*
 * Loads mediation adapters by class name into a shared cache through reflection and initializes
 * networks, remembering which ones succeeded so later calls return at once. initializeAll runs
 * each network's initialization through mapAsync on the IO dispatcher, and loadAdapters only fills
 * the cache from the configured mediation keys.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.emptyExtras
import com.zenvovel.ads.extensions.mapAsync
import com.zenvovel.ads.logging.Logger
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import java.util.concurrent.ConcurrentHashMap

object MediationManager {

    private const val INITIALIZATION_TIMEOUT = 10000L

    private val initializedNetworks: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val adapters: MutableMap<String, MediationAdapter> = ConcurrentHashMap()

    // Initialization

    suspend fun initialize(context: Context, network: NetworkConfig): Boolean {
        // Only successes are recorded, so a network that failed or timed out is tried again on the
        // next call.
        if (initializedNetworks.contains(network.name)) return true

        val adapter = loadAdapter(network.name) ?: return false
        // The logger tag is the class name after its last dot, so "a.b.FooAdapter" gives
        // "FooAdapter".
        val logger = Logger(network.name.substringAfterLast('.'))

        val result = runCatching {
            run {
                val adapterVersion = adapter.version
                val networkVersion = runCatching { adapter.networkVersion }.getOrNull()
                logger.i("Initializing adapter (version = $adapterVersion, networkVersion = $networkVersion)")
                val extras = network.extras ?: emptyExtras()
                // After 10 seconds withTimeout throws, and runCatching reports that as a failure
                // like any other exception.
                withTimeout(INITIALIZATION_TIMEOUT) { adapter.initialize(context, extras) }
            }
        }

        result.exceptionOrNull()?.let {
            logger.e("Adapter failed to initialize", it)
        }

        if (result.isSuccess) {
            logger.i("Adapter initialized")
            initializedNetworks.add(network.name)
        }

        return result.isSuccess
    }

    fun loadAdapters(context: Context) {
        val config = AdsConfig.getInstance(context)
        val adapters = config.mediationKeys ?: return

        adapters.forEach(::loadAdapter)
    }

    suspend fun initializeAll(context: Context, networks: List<NetworkConfig>) =
        networks.mapAsync(Dispatchers.IO) { initialize(context, it) }

    // Internal

    private fun loadAdapter(className: String): MediationAdapter? = runCatching {
        // Try getting from cache
        adapters[className]?.let { return it }

        // Try finding and adding to cache
        val adapter = runCatching {
            // Reads the static INSTANCE field of a Kotlin object declaration; a missing class or
            // field, or a wrong type, logs a warning and returns null.
            Class.forName(className).getField("INSTANCE").get(null)
                    as MediationAdapter
        }.getOrNull() ?: run {
            ZenvovelLog.w("Adapter not found: $className")
            return null
        }

        adapters[className] = adapter
        adapter
    }.getOrNull()

}
