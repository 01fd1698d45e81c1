package com.zenvovel.ads

import com.google.gson.Gson

/** The Gson the SDK's Retrofit converter uses: the same as JsonParser's. */
internal object JsonSerializerConfig {
    fun get(): Gson = JsonParser.gson
}
