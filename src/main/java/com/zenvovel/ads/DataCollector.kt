package com.zenvovel.ads

import android.content.Context
import android.location.Location

/** Runs the data collection for this target. */
suspend fun DataCollectionTarget.collect(
    context: Context,
    location: Location? = null,
    collectApps: Boolean = true
) {
    // Apps are collected unless collectApps is false; location may be null.
    DataRequestFactory.run { initialize(context, location, collectApps) }
}
