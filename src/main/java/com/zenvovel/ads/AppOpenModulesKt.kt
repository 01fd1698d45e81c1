/*
 * Reflective helpers on app open module classes: canParse calls the class's static
 * canParse(AdResponse), and createOrNull builds an instance through its public (Context,
 * AdResponse, Listener) constructor, logging and returning null on failure.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import kotlin.reflect.KClass

internal fun KClass<out BaseAppOpenModule>.canParse(response: AdResponse): Boolean {
    return kotlin.runCatching {
        val method = java.getDeclaredMethod("canParse", AdResponse::class.java)
        // A null receiver means the method must be static; any reflection error or non-Boolean
        // result gives false.
        method.invoke(null, response) as Boolean
    }.getOrElse { false }
}

internal fun KClass<out BaseAppOpenModule>.createOrNull(
    context: Context,
    response: AdResponse,
    listener: BaseAppOpenModule.Listener
): BaseAppOpenModule? = kotlin.runCatching {
    createModule(context, response, listener)
}.getOrElse {
    ZenvovelLog.e("Failed to instantiate app open module: $qualifiedName")
    null
}

internal fun KClass<out BaseAppOpenModule>.createModule(
    context: Context,
    response: AdResponse,
    listener: BaseAppOpenModule.Listener
): BaseAppOpenModule {
    // getConstructor only finds public constructors with exactly these parameter types.
    val constructor = java.getConstructor(
        Context::class.java,
        AdResponse::class.java,
        BaseAppOpenModule.Listener::class.java
    )

    return constructor.newInstance(context, response, listener)
}
