/*
 * Fetches the Google Play services App Set ID as an identifier, but only when AdSettings reports
 * child-directed treatment.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.tasks.await

internal object GoogleAppSetModule : IdentifierSource() {

    override suspend fun fetch(context: Context): Identifier {
        require(AdSettings.isChildDirected(context))

        val client = AppSet.getClient(context)
        // await suspends until the Play services task finishes and rethrows its failure. Any
        // failed require also makes fetch throw.
        val info = client.appSetIdInfo.await()

        // Reject an empty or all-zero App Set ID
        require(info.id.isNotEmpty() && !with(UuidUtils) { info.id.isZeroUuid() })

        return Identifier(info.id, false, IdentifierType.GOOGLE_APP_SET)
    }
}
