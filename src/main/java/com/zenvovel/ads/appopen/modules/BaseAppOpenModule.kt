package com.zenvovel.ads.appopen.modules

import android.content.Context
import com.zenvovel.ads.AdResponse

/**
 * Base of the app open ad modules; a module is built by reflection from (Context, AdResponse,
 * Listener) and may have a static canParse(AdResponse) (AppOpenModulesKt).
 */
abstract class BaseAppOpenModule(
    protected val context: Context,
    protected val response: AdResponse,
    protected val listener: Listener
) {
    /** Receives the module's events. */
    interface Listener
}
