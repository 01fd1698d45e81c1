/*
 * OkHttp interceptor that sets the User-Agent header on every outgoing request. It prefers the
 * value held by UserAgentStore and falls back to a fixed SDK and OS string.
 */
package com.zenvovel.ads

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal object UserAgentInterceptor : Interceptor {

    private val userAgent by lazy {
        "ExampleAds/${ZenvovelSdk.version} Android/${Build.VERSION.SDK_INT}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addUserAgent(chain.request()))
    }

    private fun addUserAgent(request: Request): Request {
        // The store is read on every request, so a value stored later takes effect. header()
        // replaces any User-Agent already on the request.
        val newUserAgent = UserAgentStore.getUserAgent() ?: userAgent
        return request.newBuilder()
            .header("User-Agent", newUserAgent)
            .build()
    }

}
