/*
 * Bridges an OkHttp asynchronous Callback to a suspended coroutine, resuming it with the Response
 * or the IOException.
 */
package com.zenvovel.ads

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallContinuationCallback(private val continuation: CancellableContinuation<Response>) :
    Callback {

    override fun onFailure(call: Call, e: IOException) {
        // If the coroutine is already cancelled, the failure is dropped instead of being resumed
        // into it.
        if (continuation.isCancelled) return

        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

}
