/*
 * Builds a DataCollectionTarget and fills it in one suspending pass. Base fields come first, then
 * client, SIM, screen, consent, network, device, location, locale, app and user info, each taken
 * from its own provider.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location

import com.zenvovel.ads.consent.ConsentManager

internal object DataRequestFactory {

    suspend fun create(
        context: Context,
        location: Location? = null,
        collectApps: Boolean = true
    ) = DataCollectionTarget().apply {
        initialize(context, location, collectApps)
    }

    /**
     * Declared as a member extension, so outside this object it can only be called within a
     * DataRequestFactory scope.
     */
    suspend fun DataCollectionTarget.initialize(
        context: Context,
        location: Location?,
        collectApps: Boolean
    ) {
        BaseRequestFactory.initialize(this, context)
        clientInfo = ClientInfoFactory.buildClientInfo(context)
        simInfo = SimInfoReader.readSimInfo(context)
        screenInfo = ScreenInfoProvider.getScreenInfo(context)
        consent = ConsentManager.get(context)
        networkInfo = NetworkInfoFactory.create(context)
        deviceInfo = DeviceInfoProvider.getInfoOrNull(context)
        userLocation = UserLocationFactory.create(context, location, true)
        localeInfo = LocaleInfoFactory.create()
        appInfo = AppInfoCollector.collectSafe(context)
        userInfo = UserInfoBuilder.buildUserInfo(context)
        // When collectApps is false, the installed apps lookup is skipped and the field stays
        // null.
        installedApps = if (collectApps) InstalledAppsFactory.create(context) else null
    }

}
