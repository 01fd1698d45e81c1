package com.zenvovel.ads

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/** A request to url, or null when url is missing or not an http(s) URL. */
internal object HttpRequestFactory {
    fun create(url: String?, block: Request.Builder.() -> Unit = {}): Request? =
        url?.toHttpUrlOrNull()?.let { Request.Builder().url(it).apply(block).build() }
}
