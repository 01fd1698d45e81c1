/*
 * Runs a request and maps its body through block, closing the response; any failure, missing body
 * or absent block gives null.
 */
package com.zenvovel.ads

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

internal suspend fun <T> OkHttpClient.fetch(
    request: Request,
    block: ((ResponseBody) -> T?)? = null
) = runCatching {
    newCall(request).await()
        ?.use { response ->
            response.body?.let { body -> block?.invoke(body) }
        }
}.getOrNull()
