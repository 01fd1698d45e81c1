package com.zenvovel.ads

import android.content.Context

/** The ad settings requests carry: the app's asset key and user id (given to ZenvovelSdk.initialize) and the content flags kept in the SDK's preferences. */
internal object AdSettings {

    fun requireAssetKey(context: Context): String = requireNotNull(ZenvovelSdk.appId) { "ZenvovelSdk is not initialized" }

    fun getUserId(context: Context): String? = ZenvovelSdk.userIdProvider?.invoke()

    fun isChildDirected(context: Context): Boolean =
        PreferencesProvider.getPreferences(context).getBoolean("childDirected", false)

    fun getMaxAdContentRating(context: Context): AdContentRating? =
        PreferencesProvider.getPreferences(context).getString("maxAdContentRating", null)
            ?.let { name -> AdContentRating.entries.firstOrNull { it.name == name } }

    fun isTestEnabled(): Boolean = false
}
