package com.zenvovel.ads.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Runs a manager's fetch in the background, one at a time: a call while a fetch is running gets
 * that fetch's result; a call after it finished starts a new one.
 */
abstract class AsyncManager<T> {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var running: Deferred<T>? = null

    @Synchronized
    protected fun fetchAsync(block: suspend () -> T): Deferred<T> =
        running?.takeIf { it.isActive } ?: scope.async { block() }.also { running = it }
}
