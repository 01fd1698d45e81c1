package com.zenvovel.ads.rewarded.modules

import android.content.Context
import android.view.ViewGroup
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdResponse

/**
 * Base of the rewarded ad modules: a module gets a rewarded response ready (load), plays it in the
 * ad screen (show) and reports the impression, the click, the completion that earns the reward or
 * an error. Modules are built by reflection from (Context, AdResponse, Listener) and have a static
 * canParse(AdResponse) (RewardedModuleFactory).
 */
abstract class BaseRewardedModule(
    protected val context: Context,
    protected val response: AdResponse,
    protected val listener: Listener
) {

    /** Receives the module's events. */
    interface Listener {
        fun onModuleImpression()
        fun onModuleClicked()
        fun onModuleCompleted()
        fun onModuleError(error: AdError)
    }

    /** Fetches what the creative needs; false when it can't be shown. */
    abstract suspend fun load(): Boolean

    /** Adds the module's view to the ad screen's container and starts it. */
    abstract fun show(container: ViewGroup)

    /** Frees what show took (the player). */
    abstract fun release()
}
