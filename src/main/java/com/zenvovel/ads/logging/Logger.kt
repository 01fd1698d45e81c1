package com.zenvovel.ads.logging

import android.util.Log

/** A log under its own tag (an adapter's short class name). */
class Logger(private val tag: String) {
    fun i(message: String) { Log.i(tag, message) }
    fun e(message: String, error: Throwable? = null) { Log.e(tag, message, error) }
}
