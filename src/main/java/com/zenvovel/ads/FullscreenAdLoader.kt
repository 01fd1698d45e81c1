package com.zenvovel.ads

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets a full-screen ad ready before it is shown: an image ad's image is fetched into the image
 * cache; HTML markup, a video or a VAST document must be there (the ad screen's renderer or
 * rewarded module fetches the rest). False when the response has nothing the SDK can show or its
 * image can't be fetched.
 */
internal object FullscreenAdLoader {

    suspend fun load(context: Context, adResponse: AdResponse): Boolean = runCatching {
        when (adResponse.format) {
            AdFormat.IMAGE -> {
                val imageUrl = adResponse.imageUrl ?: return false
                withContext(Dispatchers.IO) {
                    Glide.with(context.applicationContext).load(imageUrl).submit().get()
                }
                true
            }
            AdFormat.HTML -> !adResponse.html.isNullOrEmpty()
            AdFormat.VIDEO -> !adResponse.videoUrl.isNullOrEmpty()
            AdFormat.VAST -> !adResponse.vastUrl.isNullOrEmpty()
            null -> false
        }
    }.getOrDefault(false)
}
