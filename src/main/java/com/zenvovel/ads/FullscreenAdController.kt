/*
 * Drives one fullscreen ad. load asks FullscreenAdLoader to prepare the response and, on success,
 * registers an ActionReceiver keyed by this controller's id. show starts the AdActivity through an
 * intent carrying the same id, and the actions received for that id are forwarded by name to the
 * listener. Call load before show, and destroy afterwards to unregister the receiver.
 */
package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.zenvovel.ads.extensions.startActivity
import com.zenvovel.ads.models.Extras
import kotlin.reflect.KClass

internal class FullscreenAdController(
    private val context: Context,
    private val activityClass: KClass<out AdActivity>,
    private val adResponse: AdResponse,
    private val listener: FullscreenAdListener,
    private val extras: Bundle? = null,
) {

    interface FullscreenAdListener {
        fun onAdClicked(extras: Extras?)
        fun onAdCompleted(extras: Extras?)
        fun onAdDismissed()
        fun onAdFailedToLoad(error: AdError)
        fun onAdFailedToShow(error: AdError)
        fun onAdImpression(extras: Extras?)
        fun onAdLoaded()
        fun onAdRendered(extras: Extras?)
        fun onAdShown()
    }

    // Properties

    private val fullscreenId: Long by lazy {
        // Shared by the receiver and the launched intent, so both refer to this controller
        // instance.
        hashCode().toLong()
    }

    private val renderer by lazy {
        ActionReceiver(fullscreenId, ::onEventReceived)
    }

    // Dispatchers

    private fun onEventReceived(action: String, extras: Bundle?) {
        // Both values come from the same bundle: API 33 and later use the typed getParcelable,
        // while older versions use the deprecated untyped one.
        @Suppress("DEPRECATION")
        val error: AdError? = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("adError", AdError::class.java)
            } else extras.getParcelable("adError")
        }

        @Suppress("DEPRECATION")
        val adExtras: Extras? = extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("adExtras", Extras::class.java)
            } else extras.getParcelable("adExtras")
        }

        // Action names not listed here are ignored. Error actions fall back to a default, so a
        // renderError with no adError is reported as RENDER_ERROR.
        when (action) {
            "click" -> listener.onAdClicked(adExtras)
            "complete" -> listener.onAdCompleted(adExtras)
            "dismiss" -> listener.onAdDismissed()
            "impression" -> listener.onAdImpression(adExtras)
            "loadError" -> listener.onAdFailedToLoad(error ?: AdError.UNSPECIFIED)
            "render" -> listener.onAdRendered(adExtras)
            "renderError" -> listener.onAdFailedToShow(error ?: AdError.RENDER_ERROR)
        }
    }

    // Factory

    private fun createIntent() = activityClass.createIntent(
        context = context,
        response = adResponse,
        identifier = fullscreenId,
        extras = extras
    )

    // Methods

    /**
     * Destroys current controller instance. Calling this will unregister
     * any registered listeners.
     */
    fun destroy() {
        // Reading renderer here creates the lazy receiver if load never ran, and then unregisters
        // it.
        renderer.unregister(context)
    }

    /**
     * Loads the ad into memory. You should assume that the ad is now taking
     * up memory.
     */
    suspend fun load() {
        // Load ad via loader
        if (!FullscreenAdLoader.load(context, adResponse)) {
            // The receiver is never registered on this path, so no later actions reach the
            // listener.
            listener.onAdFailedToLoad(AdError.NO_FILL)
            return@load
        }

        // Register action receiver
        renderer.register(context)

        // Broadcast ad as loaded
        listener.onAdLoaded()
    }

    /**
     * Creates the fullscreen ad intent and starts the activity.
     */
    fun show(activity: Activity) {
        // Launch activity
        val started = createIntent().startActivity(activity)

        // Check error
        if (!started) {
            // When the activity could not be started, onAdShown is not sent.
            listener.onAdFailedToShow(AdError.RENDER_ERROR)
            return
        }

        // Emit event
        listener.onAdShown()
    }
}
