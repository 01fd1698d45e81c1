package com.zenvovel.ads

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Starts a GET request for each of the given URLs, one after another. */
internal suspend fun JsonHttpClient.getAllAsync(urls: List<String>) =
    urls.map { getAsync(it) }


/** Starts a GET request for the given URL within a new coroutine scope. */
internal suspend fun JsonHttpClient.getAsync(url: String) = coroutineScope {
    // coroutineScope waits for this child, so the returned Deferred is already complete and
    // requests run sequentially.
    async { sendGet(url) }
}
