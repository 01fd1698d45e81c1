/*
 * Returns the ID stored under zenvovelId in preferences. getOrPutString supplies a random UUID
 * when none is there.
 */
package com.zenvovel.ads

import android.content.Context

object ZenvovelIdProvider {

    fun getZenvovelId(context: Context) = PreferencesProvider.getPreferences(context)
        .getOrPutString("zenvovelId") {
            UuidUtils.randomUuid()
        }

}
