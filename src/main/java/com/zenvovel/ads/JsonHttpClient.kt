/*
 * Sends JSON POST and plain GET requests through a lazily built OkHttp client. Each request comes
 * from HttpRequestFactory with cache control that forces a network fetch. When the factory yields
 * no request, nothing is sent.
 */
package com.zenvovel.ads

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

object JsonHttpClient {

    private val jsonMediaType by lazy { "application/json; charset=utf-8".toMediaTypeOrNull() }
    private val okHttpClient by lazy {
        HttpClientBuilder.build {
            addInterceptor(NetworkInterceptor)
            // With redirects off, a 3xx response is returned as is rather than followed.
            followRedirects(false)
            followSslRedirects(false)
        }
    }

    private fun buildRequestBody(body: Any) = RequestBody.create(jsonMediaType, JsonParser.toJson(body))

    suspend fun postJson(url: String?, body: Any) {
        buildRequest(url) {
            post(buildRequestBody(body))
        }?.let { executeRequest(it) }
    }

    suspend fun executeRequest(request: Request) {
        okHttpClient.fetch<Unit>(request)
    }

    suspend fun sendGet(url: String?) {
        buildRequest(url)?.let { executeRequest(it) }
    }

    private fun buildRequest(url: String?, block: (Request.Builder.() -> Unit)? = null) =
        HttpRequestFactory.create(url) {
            cacheControl(CacheControl.FORCE_NETWORK)
            // The caller's block runs after the cache setting, so it can add the method and body.
            block?.invoke(this)
        }

}
