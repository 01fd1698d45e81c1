package com.zenvovel.ads.identifier

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.zenvovel.ads.AdvertisingIdFetcher
import com.zenvovel.ads.GoogleAppSetModule
import com.zenvovel.ads.GoogleIdentifierFetcher
import com.zenvovel.ads.IdentifierProvider

/**
 * The advertising identifier of the device: the first source that gives one (Google, Huawei,
 * Amazon, then the App Set ID for child-directed apps); a source that fails is skipped.
 */
object IdentifierManager {

    private val sources
        get() = listOf(GoogleIdentifierFetcher, IdentifierProvider, AdvertisingIdFetcher, GoogleAppSetModule)

    suspend fun fetch(context: Context): Identifier? =
        sources.firstNotNullOfOrNull { source ->
            runCatching { source.fetch(context) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        }
}
