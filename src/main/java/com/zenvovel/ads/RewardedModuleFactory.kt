package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.rewarded.modules.BaseRewardedModule
import kotlin.reflect.KClass

/**
 * Builds rewarded modules by reflection, as AppOpenModulesKt does for app open modules: a module
 * type supports a response when its static canParse(AdResponse) says so, and is created through
 * its public (Context, AdResponse, Listener) constructor.
 */
internal object RewardedModuleFactory {

    fun isSupported(module: KClass<out BaseRewardedModule>, response: AdResponse): Boolean = runCatching {
        module.java.getDeclaredMethod("canParse", AdResponse::class.java).invoke(null, response) as Boolean
    }.getOrDefault(false)

    fun create(
        module: KClass<out BaseRewardedModule>,
        context: Context,
        response: AdResponse,
        listener: BaseRewardedModule.Listener
    ): BaseRewardedModule? = runCatching {
        module.java.getConstructor(Context::class.java, AdResponse::class.java, BaseRewardedModule.Listener::class.java)
            .newInstance(context, response, listener)
    }.onFailure {
        ZenvovelLog.e("Failed to instantiate rewarded module: ${module.qualifiedName}")
    }.getOrNull()
}
