package com.zenvovel.ads

import android.util.Log

/**
 * The SDK's log: every message goes to logcat under one tag.
 */
object ZenvovelLog {
    private const val TAG = "ZenvovelSdk"
    fun v(message: String) { Log.v(TAG, message) }
    fun d(message: String) { Log.d(TAG, message) }
    fun d(message: String, error: Throwable?) { Log.d(TAG, message, error) }
    fun w(message: String) { Log.w(TAG, message) }
    fun e(message: String, error: Throwable? = null) { Log.e(TAG, message, error) }
}
