package com.zenvovel.ads

import android.content.Context
import android.content.ContextWrapper
import com.zenvovel.ads.data.DataManager
import com.zenvovel.ads.user.UserGender

/**
 * A context wrapper that provides access to user-specific data such as age and gender.
 *
 * This class extends [ContextWrapper] and is designed to facilitate access to user attributes,
 * such as age and gender, by utilizing the [DataManager] class. It simplifies the retrieval
 * of these values within the context of an Android component.
 */
internal class UserDataContext(context: Context) : ContextWrapper(context) {

    /**
     * The empty companion lets extension functions be declared on UserDataContext.Companion. The
     * age and gender below are read again from DataManager on every access.
     */
    companion object

    /**
     * Retrieves the age of the user from the [DataManager].
     *
     * @return The user's age as an [Int], or null if not available.
     */
    val age get() = DataManager.getAge(this)

    /**
     * Retrieves the gender of the user from the [DataManager].
     *
     * @return The user's gender as an [UserGender] instance, or null if not available.
     */
    val gender get() = DataManager.getGender(this)

}
