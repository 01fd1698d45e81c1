/*
 * Renders an image ad by loading its image into a fit-centered ImageView. onRender reports no fill
 * when the URL is missing; otherwise it loads the image, wires the click listener, then delivers
 * the view and the impression.
 */
package com.zenvovel.ads

import android.content.Context
import android.view.View
import android.widget.ImageView

internal class ImageAdRenderer(
    adView: View,
    adResponse: AdResponse,
    listener: AdViewBase.AdViewListener
) : AdViewBase<ImageView>(adView, adResponse, listener) {

    companion object {
        @JvmStatic
        fun canRender(response: AdResponse): Boolean {
            return response.hasFormat(AdFormat.IMAGE)
        }
    }

    override suspend fun onRender(context: Context) {
        val adResponse = adResponse
        val image = adResponse.imageUrl

        if (image == null) {
            deliverError(AdError.NO_FILL)
            return
        }

        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // A failed load throws IllegalStateException whose message comes from the no-fill error,
        // instead of going through deliverError.
        check(ImageLoader.load(imageView, image)) { AdError.NO_FILL }

        attachClickListener(imageView)
        deliverView(imageView)
        deliverImpression()
    }

}
