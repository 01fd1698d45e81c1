/*
 * Overlays a watermark icon in the bottom-start corner of an ad renderer view. create builds the
 * controller and attaches the icon at once. attach can be called again, because it first removes
 * the icon from any parent. Icon size and padding scale with the view's shortestWidth but never
 * fall below fixed dp minimums.
 */
package com.zenvovel.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.zenvovel.ads.device.Dimensions
import com.zenvovel.ads.extensions.dipsToIntPixels
import com.zenvovel.ads.extensions.removeFromParent
import com.zenvovel.ads.renderers.AdRendererView
import kotlin.math.max
import kotlin.math.roundToInt

internal class WatermarkController(
    private val adRendererView: AdRendererView
) {

    companion object {
        fun create(adRendererView: AdRendererView): WatermarkController {
            return WatermarkController(adRendererView).apply { attach() }
        }
    }

    private val context: Context get() = adRendererView.context
    private val smallPadding by lazy { context.dipsToIntPixels(4) }
    private val largePadding by lazy { context.dipsToIntPixels(16) }
    private val watermarkView by lazy {
        AppCompatImageView(context).apply { styleWatermark() }
    }

    private fun AppCompatImageView.styleWatermark() {
        isClickable = false
        isFocusable = false
        setImageResource(com.zenvovel.ads.core.R.drawable.zenvovel_watermark)
    }

    /**
     * Tries the render size, then the view size, then the display. With none of them available the
     * proportional values are zero, so the dp minimums apply.
     */
    private fun resolveDimensions(): Dimensions {
        return adRendererView.renderSize
            ?: adRendererView.size
            ?: DisplayDimensionsProvider.getDisplayDimensions(context)
            ?: Dimensions(0, 0)
    }

    private val proportionalPadding: Int
        get() = (resolveDimensions().shortestWidth * 0.03).roundToInt()

    private val proportionalSize: Int
        get() = (resolveDimensions().shortestWidth * 0.06).roundToInt()

    private val padding: Int get() = max(smallPadding, proportionalPadding)
    private val iconSize: Int get() = max(largePadding, proportionalSize)

    fun attach() {
        watermarkView.removeFromParent()

        val padding = padding
        // Example: with a shortestWidth of 1000 px at density 2, padding is max(8, 30) = 30 and
        // the icon is max(32, 60) = 60. That makes the view 120 px square.
        val size = iconSize + (padding * 2)

        watermarkView.setPadding(padding, padding, padding, padding)

        val layoutParams = FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.START)

        adRendererView.addView(watermarkView, layoutParams)
    }

}
