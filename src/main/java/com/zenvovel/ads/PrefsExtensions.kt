/*
 * Adds SharedPreferences helpers that store enums by name and objects as JSON through JsonParser.
 * Readers return null when a key is absent or parsing fails.
 */
package com.zenvovel.ads

import android.content.SharedPreferences
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Stores [value] as JSON when it's non-null, otherwise clears the key.
 */
internal fun SharedPreferences.Editor.putJson(
    key: String,
    value: Any?,
    type: Type? = null
): SharedPreferences.Editor {
    // A null value and a serialization failure both give a null string, and putString with null
    // removes the key.
    val json = runCatching {
        value?.let { JsonParser.toJson(it, type ?: it::class.java) }
    }.getOrNull()
    return putString(key, json)
}

/**
 * Returns the stored string if present; otherwise computes it, writes it asynchronously with apply
 * and returns it.
 */
internal fun SharedPreferences.getOrPutString(key: String, putTo: () -> String) =
    getString(key, null) ?: putTo().also { edit().putString(key, it).apply() }

internal fun SharedPreferences.Editor.putEnum(key: String, value: Enum<*>?) =
    putString(key, value?.name)

/**
 * Missing keys and parse errors both yield null, so callers can't tell them apart.
 */
internal fun <T> SharedPreferences.getJson(key: String, type: Type): T? = runCatching {
    getString(key, null)?.let { JsonParser.fromJson<T>(it, type) }
}.getOrNull()

internal fun <T : Any> SharedPreferences.getJson(key: String, clazz: KClass<T>): T? =
    getJson<T>(key, clazz.java)
