package com.zenvovel.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry point of the SDK. initialize keeps the app context, the app id and the user id provider;
 * blocks passed to [wait] run once the SDK is ready (at once when it already is).
 */
object ZenvovelSdk {
    const val version = "1.0.0"
    /** The ad server; the system property zenvovel.server points it elsewhere (a local stand-in). */
    var serverUrl: String = System.getProperty("zenvovel.server") ?: "https://api.exampleads.example/"
    private var context: Context? = null
    var appId: String? = null
        private set
    var userIdProvider: (() -> String?)? = null
        private set
    @Volatile private var ready = false
    private val pending = mutableListOf<() -> Unit>()

    @JvmStatic
    fun initialize(context: Context, appId: String, userIdProvider: () -> String?) {
        if (isInitialized()) return
        this.appId = appId
        this.userIdProvider = userIdProvider
        this.context = context.applicationContext ?: context
        ZenvovelLog.d("Zenvovel SDK initialized ($appId)")
        val app = this.context!!
        // The install referrer is fetched once per start; a referrer found is logged once the SDK is ready.
        InstallReferrerManager.fetchAsync(app)
        CoroutineScope(Dispatchers.IO).launch {
            // The SDK becomes ready once its config is fetched and the start tasks ran; a failure leaves it not ready.
            runCatching { ConfigStarter.start(app, ConfigFetcher.fetch(app)) }.onSuccess { setReady() }
        }
    }

    fun isInitialized() = context != null

    fun isReady() = ready

    fun wait(block: () -> Unit) {
        synchronized(pending) { if (!ready) { pending += block; return } }
        block()
    }

    private fun setReady() {
        val blocks = synchronized(pending) { ready = true; pending.toList().also { pending.clear() } }
        blocks.forEach { it() }
    }
}
