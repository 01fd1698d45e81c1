/*
 * Finds and builds ad renderers by reflection on an AdViewBase subclass. canRender calls its
 * static canRender(AdResponse), and renderers come from its (View, AdResponse, AdViewListener)
 * constructor. Any failure gives false or a logged null, except instantiateRenderer, which throws.
 */
package com.zenvovel.ads

import android.view.View
import kotlin.reflect.KClass

private const val METHOD_CAN_RENDER = "canRender"

fun KClass<out AdViewBase<*>>.canRender(response: AdResponse) =
    runCatching {
        // getDeclaredMethod sees only methods declared on this exact class, and invoke(null) needs
        // the method to be static. Otherwise the result is false.
        java.getDeclaredMethod(METHOD_CAN_RENDER, AdResponse::class.java)
            .invoke(null, response) as Boolean
    }.getOrDefault(false)

fun KClass<out AdViewBase<*>>.createRendererOrNull(
    adView: View,
    response: AdResponse,
    listener: AdViewBase.AdViewListener
) = runCatching {
    instantiateRenderer(adView, response, listener)
}.onFailure {
    ZenvovelLog.e("Failed to instantiate renderer module: $qualifiedName")
}.getOrNull()

fun KClass<out AdViewBase<*>>.instantiateRenderer(
    adView: View,
    response: AdResponse,
    listener: AdViewBase.AdViewListener
): AdViewBase<*> = java.getConstructor(
    View::class.java,
    AdResponse::class.java,
    AdViewBase.AdViewListener::class.java
).newInstance(adView, response, listener)
