/*
 * Builds an anonymous BroadcastReceiver whose onReceive hands each context and intent straight to
 * the lambda.
 */
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

fun createReceiver(block: (context: Context, intent: Intent) -> Unit) =
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            block(context, intent)
        }
    }
