package com.zenvovel.ads

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets a full-screen ad ready before it is shown: an image ad's image is fetched into the image
 * cache. False when the response has nothing the SDK can show or its creative can't be fetched.
 */
internal object FullscreenAdLoader {

    suspend fun load(context: Context, adResponse: AdResponse): Boolean = runCatching {
        val imageUrl = adResponse.imageUrl
        if (!adResponse.hasFormat(AdFormat.IMAGE) || imageUrl == null) return false
        withContext(Dispatchers.IO) {
            Glide.with(context.applicationContext).load(imageUrl).submit().get()
        }
        true
    }.getOrDefault(false)
}
