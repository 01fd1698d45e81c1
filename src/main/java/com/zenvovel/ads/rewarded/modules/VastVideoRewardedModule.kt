/*
 * Turns a VAST document into a playable rewarded video. load fetches the document from vastUrl and
 * reads it once with a pull parser, collecting the impression trackers, the complete-event
 * trackers, the click-through and the first media file. The player base then plays mediaUrl. The
 * start, completion and tap hooks are overridden so that trackers fire and the click-through opens
 * around the base's listener calls.
 */
package com.zenvovel.ads.rewarded.modules

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Xml
import com.zenvovel.ads.AdFormat
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.HttpClientBuilder
import com.zenvovel.ads.HttpRequestFactory
import com.zenvovel.ads.JsonHttpClient
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.fetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser

/**
 * Plays the video of a VAST document (vastUrl): its first media file, firing the document's
 * impression and complete trackers and opening its click-through on a tap.
 */
class VastVideoRewardedModule(
    context: Context,
    response: AdResponse,
    listener: Listener
) : VideoRewardedModule(context, response, listener) {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse): Boolean =
            response.hasFormat(AdFormat.VAST) && !response.vastUrl.isNullOrEmpty()
    }

    private val impressionTrackers = mutableListOf<String>()
    private val completeTrackers = mutableListOf<String>()
    private var clickThrough: String? = null
    /**
     * Trackers are sent on the IO dispatcher under a SupervisorJob, so one failed request does not
     * cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend fun load(): Boolean {
        val request = HttpRequestFactory.create(response.vastUrl) ?: return false
        val document = HttpClientBuilder.build().fetch(request) { it.string() } ?: return false
        // A parse failure is only logged and whatever was read before it stays. A document that
        // breaks after its first MediaFile still loads, because mediaUrl is already set.
        runCatching { parse(document) }.onFailure { ZenvovelLog.e("VAST document could not be read", it) }
        return mediaUrl != null
    }

    private fun parse(document: String) {
        val parser = Xml.newPullParser()
        parser.setInput(document.reader())
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Impression" -> impressionTrackers += parser.nextText().trim()
                "Tracking" -> {
                    // The event attribute is read before nextText, because nextText moves the
                    // parser off the start tag. Only event="complete" URLs are kept, so start or
                    // firstQuartile trackers are dropped.
                    val event = parser.getAttributeValue(null, "event")
                    val url = parser.nextText().trim()
                    if (event == "complete") completeTrackers += url
                }
                "ClickThrough" -> clickThrough = parser.nextText().trim()
                "MediaFile" -> if (mediaUrl == null) mediaUrl = parser.nextText().trim()
            }
        }
    }

    private fun fire(urls: List<String>) {
        urls.filter { it.isNotEmpty() }.forEach { scope.launch { JsonHttpClient.sendGet(it) } }
    }

    override fun onStarted() {
        fire(impressionTrackers)
        super.onStarted()
    }

    override fun onCompleted() {
        fire(completeTrackers)
        super.onCompleted()
    }

    override fun onClicked() {
        // Without a click-through a tap does nothing: no click is reported. The module's Context
        // may not be an activity, so the intent needs FLAG_ACTIVITY_NEW_TASK; a failing
        // startActivity is swallowed after the click was reported.
        val url = clickThrough ?: return
        super.onClicked()
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
