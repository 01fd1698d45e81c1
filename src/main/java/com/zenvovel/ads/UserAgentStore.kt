package com.zenvovel.ads

/** A user agent set for the SDK's requests; null leaves UserAgentInterceptor's built-in one. */
internal object UserAgentStore {
    @Volatile var agent: String? = null
    fun getUserAgent() = agent
}
