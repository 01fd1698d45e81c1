package com.zenvovel.ads

import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads an ad image into a view; false when the image can't be loaded. */
internal object ImageLoader {

    suspend fun load(imageView: ImageView, url: String): Boolean = runCatching {
        val drawable = withContext(Dispatchers.IO) {
            Glide.with(imageView.context.applicationContext).load(url).submit().get()
        }
        withContext(Dispatchers.Main) { imageView.setImageDrawable(drawable) }
        true
    }.getOrDefault(false)
}
