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
