/*
 * Fetches the SDK config by building a request, calling the service and unwrapping the result,
 * with a toast on failure and a log line either way.
 */
package com.zenvovel.ads

import android.content.Context

object ConfigFetcher {

    private suspend fun request(
        context: Context
    ): ConfigResponse {
        val service = service
        val request = ConfigRequestFactory.create(context)
        val result = service.fetchConfig(request)

        // A failed result still goes on to unwrap after the toast.
        if (!result.isSuccess) {
            context.toast("Zenvovel SDK failed to initialize - ${result.getErrorMessage()}")
        }
        return result.unwrap()
    }

    /**
     * Fetches the config, logging the outcome and rethrowing any failure.
     */
    suspend fun fetch(context: Context): ConfigResponse = runCatching {
        request(context)
    }.onFailure {
        ZenvovelLog.e("Config could not be fetched", it)
    }.onSuccess {
        ZenvovelLog.d("Config fetched successfully")
    }.getOrThrow()

    /**
     * Falls back to an asset key hint when the response has no error description.
     */
    private fun ApiResponse<ConfigResponse>.getErrorMessage() = error?.description ?: "Please, check your asset key"
}
