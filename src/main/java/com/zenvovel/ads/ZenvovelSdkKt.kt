package com.zenvovel.ads

/**
 * Both guards throw IllegalArgumentException, not IllegalStateException, when the check fails.
 */
internal fun ZenvovelSdk.requireInitialized() {
    require(isInitialized()) { "Zenvovel SDK is not initialized yet" }
}

internal fun ZenvovelSdk.requireReady() {
    require(isReady()) { "Zenvovel SDK is not ready yet" }
}

/** Shows a short toast on the main thread, from any thread. */
internal fun android.content.Context.toast(message: String) {
    android.os.Handler(android.os.Looper.getMainLooper()).post { android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show() }
}
