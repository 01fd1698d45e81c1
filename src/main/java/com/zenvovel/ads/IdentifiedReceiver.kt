/*
 * Routes in-process broadcasts to receivers tagged with a numeric identifier. send adds the
 * identifier to the intent and broadcasts it through the app-wide LocalBroadcastManager. A
 * subclass registers with its own filter and handles only intents whose identifier matches its own
 * and that have an action.
 */
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class IdentifiedReceiver(private val identifier: Long) : BroadcastReceiver() {

    abstract fun createIntentFilter(): IntentFilter
    abstract fun onIntentReceived(context: Context, action: String, extras: Bundle?)

    fun register(context: Context) {
        localManagerOf(context).registerReceiver(this, createIntentFilter())
    }

    /**
     * Returns false instead of propagating an exception when unregistering throws.
     */
    fun unregister(context: Context) = runCatching {
        localManagerOf(context).unregisterReceiver(this)
    }.isSuccess

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val extras = intent.extras
        // A missing extra reads as -1, so an intent without an identifier reaches only a receiver
        // created with -1.
        val identifier = intent.getLongExtra(EXTRA_IDENTIFIER, -1)
        if (action != null && identifier == this.identifier)
            onIntentReceived(context, action, extras)
    }

    companion object {

        private const val EXTRA_IDENTIFIER = "identifier"

        fun send(context: Context, identifier: Long, action: String, bundle: Bundle?) {
            val intent = Intent(action).apply {
                if (bundle != null)
                    putExtras(bundle)
                putExtra(EXTRA_IDENTIFIER, identifier)
            }
            localManagerOf(context).sendBroadcast(intent)
        }

        private fun localManagerOf(context: Context): LocalBroadcastManager =
            LocalBroadcastManager.getInstance(context.applicationContext)

    }

}
