package com.zenvovel.ads

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

private fun logMessage(message: String) {
    ZenvovelLog.v(message)
}

/**
 * BODY logs headers and full request and response bodies through ZenvovelLog.v.
 */
internal val loggingInterceptor: Interceptor = HttpLoggingInterceptor(::logMessage).apply {
    level = HttpLoggingInterceptor.Level.BODY
}
