package com.zenvovel.ads.device

/** A size in pixels. */
data class Dimensions(val width: Int, val height: Int) {
    val shortestWidth get() = minOf(width, height)
    fun widthDp(context: android.content.Context) = (width / context.resources.displayMetrics.density).toInt()
    fun heightDp(context: android.content.Context) = (height / context.resources.displayMetrics.density).toInt()
}
