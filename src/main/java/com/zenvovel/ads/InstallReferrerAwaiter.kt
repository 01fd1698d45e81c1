package com.zenvovel.ads

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Connects Play's install referrer client (unless it is connected already) and runs [block] on it
 * once the setup succeeded. A setup that fails or a service that disconnects first throws.
 */
internal object InstallReferrerAwaiter {

    suspend fun <T> await(client: InstallReferrerClient, block: (InstallReferrerClient) -> T): T {
        if (!client.isReady) connect(client)
        return block(client)
    }

    private suspend fun connect(client: InstallReferrerClient) = suspendCancellableCoroutine<Unit> { continuation ->
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (!continuation.isActive) return
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) continuation.resume(Unit)
                else continuation.resumeWithException(IllegalStateException("Install referrer setup failed ($responseCode)"))
            }

            override fun onInstallReferrerServiceDisconnected() {
                if (continuation.isActive) continuation.resumeWithException(IllegalStateException("Install referrer service disconnected"))
            }
        })
    }
}
