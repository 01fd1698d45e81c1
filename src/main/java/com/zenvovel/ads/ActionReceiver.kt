/*
 * Forwards every broadcast matching the filter below to the listener lambda, passing the action
 * name and extras as received.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle

class ActionReceiver(identifier: Long, private val listener: (String, Bundle?) -> Unit) :
    IdentifiedReceiver(identifier) {

    /**
     * Built once per receiver; only these seven action names reach the listener.
     */
    private val intentFilter = IntentFilter().apply {
        addAction("click")
        addAction("complete")
        addAction("dismiss")
        addAction("impression")
        addAction("loadError")
        addAction("render")
        addAction("renderError")
    }

    override fun onIntentReceived(context: Context, action: String, extras: Bundle?) =
        listener(action, extras)

    override fun createIntentFilter() = intentFilter

    companion object

}
