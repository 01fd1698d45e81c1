package com.zenvovel.ads

import android.view.View
import com.zenvovel.ads.rewarded.modules.BaseRewardedModule
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows a rewarded ad: the module RewardedModuleSelector picks for the response plays it. The
 * close button shows once the ad is complete (the reward is earned); back does nothing before.
 */
class RewardedAdActivity : AdActivity() {

    private val scope = MainScope()
    private var module: BaseRewardedModule? = null
    private var completed = false

    override fun onShowAd(response: AdResponse) {
        closeButton.visibility = View.GONE
        val module = RewardedModuleSelector.createModule(this, response, object : BaseRewardedModule.Listener {
            override fun onModuleImpression() = sendAction("impression")

            override fun onModuleClicked() = sendAction("click")

            override fun onModuleCompleted() {
                completed = true
                closeButton.visibility = View.VISIBLE
                sendAction("complete")
            }

            override fun onModuleError(error: AdError) = sendError(error)
        }) ?: return sendError(AdError.RENDER_ERROR)
        this.module = module
        scope.launch {
            if (!module.load()) return@launch sendError(AdError.NO_FILL)
            module.show(container)
            WatermarkController.create(container)
            sendAction("render")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        if (completed) super.onBackPressed()
    }

    override fun onDestroy() {
        scope.cancel()
        module?.release()
        super.onDestroy()
    }
}
