package com.zenvovel.ads

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences file.
 */
internal object PreferencesProvider {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.zenvovel.ads", Context.MODE_PRIVATE)
}
