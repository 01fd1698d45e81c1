package com.zenvovel.ads

import okhttp3.Interceptor

/** Logs each call of the SDK (see loggingInterceptor). */
internal object NetworkInterceptor : Interceptor by loggingInterceptor
