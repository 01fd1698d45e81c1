package com.zenvovel.ads.renderers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenvovel.ads.device.Dimensions

/** The container a rendered ad is shown in; WatermarkController sizes its mark from it. */
open class AdRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The size the ad was rendered at, once a renderer sets it. */
    var renderSize: Dimensions? = null

    /** The laid-out size of the view; null before layout. */
    val size: Dimensions?
        get() = if (width > 0 && height > 0) Dimensions(width, height) else null
}
