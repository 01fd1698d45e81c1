package com.zenvovel.ads.mediation

import android.content.Context
import com.zenvovel.ads.models.Extras

/**
 * An ad network adapter, a Kotlin object found by class name (MediationManager): its versions,
 * its start with the network's extras, and the bid token an ad request carries for it.
 */
interface MediationAdapter {
    val id: String
    val version: String
    val networkVersion: String?

    suspend fun initialize(context: Context, extras: Extras)

    suspend fun getBidToken(context: Context): String?
}
