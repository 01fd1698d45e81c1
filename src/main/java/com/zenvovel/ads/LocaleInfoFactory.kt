package com.zenvovel.ads

import android.content.res.Resources
import com.google.gson.annotations.SerializedName

/** Locale part of a data request: the device's first locale (language and country codes). */
internal data class LocaleInfo(
    @SerializedName("language") val language: String?,
    @SerializedName("country") val country: String?
)

internal object LocaleInfoFactory {

    /** Read from the system configuration, so an app-level locale override doesn't change it. */
    fun create(): LocaleInfo {
        val locale = Resources.getSystem().configuration.locales[0]
        return LocaleInfo(
            language = locale?.language?.takeIf { it.isNotEmpty() },
            country = locale?.country?.takeIf { it.isNotEmpty() }
        )
    }
}
