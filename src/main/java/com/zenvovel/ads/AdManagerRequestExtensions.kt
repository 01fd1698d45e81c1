/*
 * Adds each entry of an optional map as Ad Manager custom targeting, and leaves the builder
 * unchanged when the map is null.
 */
package com.zenvovel.ads

import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun AdManagerAdRequest.Builder.applyCustomTargeting(
    targeting: Map<String, String>?
): AdManagerAdRequest.Builder = apply {
    targeting?.forEach { (key, value) -> addCustomTargeting(key, value) }
}
