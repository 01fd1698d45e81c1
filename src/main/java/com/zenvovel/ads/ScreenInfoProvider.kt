/*
 * Gathers density, dpi and display size into a ScreenInfo. It returns null when the display
 * dimensions are unavailable or any step throws.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.getDensity
import com.zenvovel.ads.extensions.getDpi

object ScreenInfoProvider {

    fun getScreenInfo(context: Context) = runCatching {
        val display = DisplayDimensionsProvider.getDisplayDimensions(context)
            ?: return@runCatching null

        ScreenInfo(
            density = context.getDensity(),
            dpi = context.getDpi(),
            height = display.height,
            width = display.width
        )
    }.getOrNull()

}
