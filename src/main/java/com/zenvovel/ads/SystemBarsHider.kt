package com.zenvovel.ads

import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets

/**
 * System bars hider for showing fullscreen ads.
 */
internal object SystemBarsHider {

    /** Hide bars on platforms before Android R (API 30). */
    @Suppress("DEPRECATION")
    private fun applyLegacyImmersive(view: View) {
        // Sticky immersive lets a swipe show the bars briefly before they hide again. The layout
        // flags keep content sized as if the bars were absent.
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /** Hide bars, falling back to legacy flags before Android R (API 30). */
    @TargetApi(Build.VERSION_CODES.R)
    fun hideSystemBars(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The controller can be null. Then nothing is hidden and the legacy flags are not
            // applied either.
            view.windowInsetsController?.hide(systemBarsMask())
        } else {
            applyLegacyImmersive(view)
        }
    }

    /** Bitmask of WindowInsets to hide. */
    @TargetApi(Build.VERSION_CODES.R)
    private fun systemBarsMask(): Int =
        WindowInsets.Type.navigationBars()
            .or(WindowInsets.Type.statusBars())

    fun hideSystemBars(window: Window) {
        // The decor view is used so that the flags cover the whole window.
        hideSystemBars(window.decorView)
    }

}
