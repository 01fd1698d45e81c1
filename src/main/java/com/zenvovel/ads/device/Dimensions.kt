package com.zenvovel.ads.device

/** A size in pixels. */
data class Dimensions(val width: Int, val height: Int) {
    val shortestWidth get() = minOf(width, height)
}
