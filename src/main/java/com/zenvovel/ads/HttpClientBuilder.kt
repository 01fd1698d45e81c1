package com.zenvovel.ads

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The SDK's OkHttp clients: shared timeouts, then what the caller adds. */
internal object HttpClientBuilder {
    fun build(block: OkHttpClient.Builder.() -> Unit = {}): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .apply(block)
        .build()
}
