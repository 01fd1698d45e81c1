/*
 * Reports ad events (failure, click, viewable, reward, impression) to remote endpoints at most
 * once per request id and event kind. Each public method passes its event's id set, URL and
 * tracker list to trackOnce. trackOnce records the id and, only on first sight, posts a JSON
 * tracking context to the URL and sends the tracker URLs. Network work is launched on an IO-backed
 * scope, so callers return without waiting.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.synchronizedSetOf
import com.zenvovel.ads.models.Extras
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AdEventTracker : CoroutineScope {

    /**
     * Each set holds request ids already reported for one event kind; ids are never removed, so a
     * repeated id is ignored for the life of the object.
     */
    private val impressionIds = synchronizedSetOf<String>()
    private val clickIds = synchronizedSetOf<String>()
    private val failIds = synchronizedSetOf<String>()
    private val viewableIds = synchronizedSetOf<String>()
    private val rewardIds = synchronizedSetOf<String>()

    /**
     * With a SupervisorJob, one failing send does not cancel the scope or the other launched
     * sends.
     */
    private val scope = CoroutineScope(SupervisorJob(null).plus(Dispatchers.IO))
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun trackFailure(context: Context, adResult: AdResult, extras: Extras? = null) {
        // A failure carries only a fail URL, sent as a tracker; listOfNotNull turns a null URL
        // into an empty list, which sendTrackers skips.
        trackOnce(failIds, context, adResult.requestId, trackers = listOfNotNull(adResult.failUrl), extras = extras)
    }

    fun trackClick(context: Context, adResponse: AdResponse, extras: Extras?) {
        trackOnce(clickIds, context, adResponse.requestId, adResponse.clickUrl, adResponse.clickTrackers, extras)
    }

    fun trackViewable(context: Context, adResponse: AdResponse, extras: Extras?) {
        trackOnce(viewableIds, context, adResponse.requestId, adResponse.viewableUrl, adResponse.viewableTrackers, extras)
    }

    fun trackReward(context: Context, adResponse: AdResponse, extras: Extras?) {
        trackOnce(rewardIds, context, adResponse.requestId, trackers = adResponse.rewardTrackers, extras = extras)
    }

    fun trackImpression(context: Context, adResponse: AdResponse, extras: Extras?) {
        trackOnce(impressionIds, context, adResponse.requestId, adResponse.impressionUrl, adResponse.impressionTrackers, extras)
    }

    private fun sendTrackers(urls: List<String>) {
        if (urls.isEmpty()) return
        launch {
            JsonHttpClient.getAllAsync(urls).awaitAll()
        }
    }

    private fun postEvent(context: Context, url: String?, extras: Extras?) {
        // With no URL, nothing is posted, but trackOnce still sends the trackers.
        if (url.isNullOrEmpty()) return
        launch {
            TrackingDataBuilder.buildTrackingContext(context, extras).let { JsonHttpClient.postJson(url, it) }
        }
    }

    // Posts the event and fires the trackers only the first time an id is seen in the given set.
    private fun trackOnce(
        ids: MutableSet<String>,
        context: Context,
        id: String,
        url: String? = null,
        trackers: List<String>? = null,
        extras: Extras? = null,
    ) {
        // add returns false for a duplicate id, so a second call stops here; the lock makes the
        // check and the insert one step across threads.
        if (!synchronized(ids) { ids.add(id) }) return
        postEvent(context, url, extras)
        trackers?.let { sendTrackers(it) }
    }

}
