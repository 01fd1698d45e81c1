/*
 * Builds request user data; age and gender come only with consent, while the external user id is
 * always set.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.ConsentManager

object UserInfoBuilder {
    fun buildUserInfo(context: Context): UserData {
        // takeIf yields null when data collection is not allowed, leaving age and gender null.
        val ctx = takeIf { ConsentManager.canCollectData(context) }?.run { UserDataContext(context) }
        return UserData(
            age = ctx?.age,
            gender = ctx?.gender,
            externalUserId = AdSettings.getUserId(context)
        )
    }
}
