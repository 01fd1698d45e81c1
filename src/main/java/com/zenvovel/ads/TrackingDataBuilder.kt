package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.models.Extras

/** Body of an ad event post: the request fields every call carries, plus the event's extras. */
internal class TrackingData : ActivityLogRequest() {
    @SerializedName("extras") var extras: Extras? = null
}

internal object TrackingDataBuilder {

    suspend fun buildTrackingContext(context: Context, extras: Extras?): TrackingData = TrackingData().also {
        BaseRequestFactory.initialize(it, context)
        it.extras = extras
    }
}
