package com.zenvovel.ads

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The SDK's JSON: Gson for the request bodies, the stored values and the server's answers.
 */
internal object JsonParser {
    val gson: Gson = Gson()
    fun toJson(value: Any, type: Type = value::class.java): String = gson.toJson(value, type)
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
