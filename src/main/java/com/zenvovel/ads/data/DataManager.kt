package com.zenvovel.ads.data

import android.content.Context
import com.zenvovel.ads.PreferencesProvider
import com.zenvovel.ads.user.UserGender

/** The user's age and gender as kept in the SDK's preferences; null when none is kept. */
internal object DataManager {

    private const val KEY_AGE = "userAge"
    private const val KEY_GENDER = "userGender"

    fun getAge(context: Context): Int? =
        PreferencesProvider.getPreferences(context).takeIf { it.contains(KEY_AGE) }?.getInt(KEY_AGE, 0)

    fun getGender(context: Context): UserGender? =
        PreferencesProvider.getPreferences(context).getString(KEY_GENDER, null)
            ?.let { name -> UserGender.entries.firstOrNull { it.name == name } }
}
