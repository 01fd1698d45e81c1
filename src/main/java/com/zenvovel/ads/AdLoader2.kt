package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Loads one Google Ad Manager ad of a format ("banner", "app-open") for an ad unit; load suspends
 * until the ad or the load error arrives.
 */
abstract class AdLoader2<T>(
    protected val context: Context,
    val format: String,
    val adUnitId: String,
    protected val adRequest: AdManagerAdRequest
) {

    abstract suspend fun load(): LoadResult<T>

    sealed class LoadResult<out T> {
        class Success<T>(val ad: T) : LoadResult<T>()
        class Failure(val error: LoadAdError) : LoadResult<Nothing>()
    }
}
