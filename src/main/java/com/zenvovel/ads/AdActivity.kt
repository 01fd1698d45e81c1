package com.zenvovel.ads

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.zenvovel.ads.renderers.AdRendererView

/**
 * Base of the activities the SDK's full-screen ads are shown in; they are started with the
 * "adResponse" and "identifier" extras (AdIntentFactory) and report what happens to the
 * controller that started them by broadcasts carrying that identifier (ActionReceiver): render,
 * impression, click, complete, renderError, and dismiss when the screen closes.
 */
abstract class AdActivity : Activity() {

    protected val adResponse: AdResponse? by lazy {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra("adResponse") as? AdResponse
    }

    private val identifier by lazy { intent.getLongExtra("identifier", -1) }

    /** The ad's container, under the close button. */
    protected lateinit var container: AdRendererView
        private set

    protected lateinit var closeButton: TextView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = AdRendererView(this).apply { setBackgroundColor(Color.BLACK) }
        closeButton = TextView(this).apply {
            text = "\u2715"
            setTextColor(Color.WHITE)
            textSize = 20f
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { finish() }
        }
        val root = FrameLayout(this)
        root.addView(container, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(closeButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        SystemBarsHider.hideSystemBars(window)
        val response = adResponse
        if (response == null) {
            sendError(AdError.RENDER_ERROR)
            return
        }
        onShowAd(response)
    }

    /** Shows the ad in [container]. */
    protected abstract fun onShowAd(response: AdResponse)

    protected fun sendAction(action: String) = IdentifiedReceiver.send(this, identifier, action, null)

    /** Reports that the ad can't be shown and closes the screen. */
    protected fun sendError(error: AdError) {
        IdentifiedReceiver.send(this, identifier, "renderError", Bundle().apply { putParcelable("adError", error) })
        finish()
    }

    override fun onDestroy() {
        if (isFinishing) sendAction("dismiss")
        super.onDestroy()
    }
}
