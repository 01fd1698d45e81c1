/*
 * Lets a coroutine await an OkHttp call. Cancelling the coroutine cancels the call, and any
 * exception from cancel is swallowed.
 */
package com.zenvovel.ads

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

suspend fun Call.await() = suspendCancellableCoroutine<Response> { cont ->
    enqueue(CallContinuationCallback(cont))
    cont.invokeOnCancellation { cancelCall() }
}

fun Call.cancelCall() = runCatching {
    cancel()
}.isSuccess
