/*
 * Picks the rewarded-ad module for a response by trying module types in a fixed order,
 * programmatic video first, then VAST video. It returns null when no type is both supported and
 * creatable.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.rewarded.modules.BaseRewardedModule
import com.zenvovel.ads.rewarded.modules.ProgrammaticVideoRewardedModule
import com.zenvovel.ads.rewarded.modules.VastVideoRewardedModule

internal object RewardedModuleSelector {

    /**
     * A lazy sequence, so types are checked and created one at a time. The search stops at the
     * first non-null create, and later types are never built.
     */
    private val modules = sequenceOf(
        ProgrammaticVideoRewardedModule::class,
        VastVideoRewardedModule::class
    )

    fun createModule(
        context: Context,
        response: AdResponse,
        listener: BaseRewardedModule.Listener
    ): BaseRewardedModule? = modules
        .filter { RewardedModuleFactory.isSupported(it, response) }
        .mapNotNull { RewardedModuleFactory.create(it, context, response, listener) }
        .firstOrNull()

}
