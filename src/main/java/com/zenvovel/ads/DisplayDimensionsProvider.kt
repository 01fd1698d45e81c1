/*
 * Returns the real pixel width and height of the context's display, or null when no display is
 * found.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.zenvovel.ads.device.Dimensions

object DisplayDimensionsProvider {

    fun getDisplayDimensions(context: Context): Dimensions? {
        val display = runCatching {
            runCatching {
                // Above API 30 the context display is tried first; a failure or null falls back to
                // the WindowManager default display.
                context.takeIf { Build.VERSION.SDK_INT > Build.VERSION_CODES.R }?.display
            }.getOrNull() ?: (
                context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            )?.defaultDisplay
        }.getOrNull()

        return display?.let {
            val metrics = DisplayMetrics().apply { it.getRealMetrics(this) }
            Dimensions(metrics.widthPixels, metrics.heightPixels)
        }
    }
}
