package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view showing an ad's HTML markup. A link the user follows is not loaded in it: it is
 * reported as a click and opened outside (an intent: link as its intent, any other in a browser).
 */
internal fun createAdWebView(context: Context, html: String, onClick: () -> Unit): WebView =
    WebView(context).apply {
        setBackgroundColor(Color.TRANSPARENT)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.hasGesture()) return true
                onClick()
                openClickUri(view.context, request.url)
                return true
            }
        }
        loadDataWithBaseURL(ZenvovelSdk.serverUrl, html, "text/html", "utf-8", null)
    }

private fun openClickUri(context: Context, uri: Uri) = runCatching {
    val intent = if (IntentUriParser.isIntentUri(uri)) IntentUriParser.parseIntent(context, uri)
    else Intent(Intent.ACTION_VIEW, uri)
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}.onFailure { ZenvovelLog.w("Ad click could not be opened: $uri") }
