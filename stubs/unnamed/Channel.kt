// Stand-in for kotlinx.coroutines' Channel as the copied code calls it (l: receive, g: trySend); the library's
// trySend has a JVM name Java cannot call. Wraps a real channel; only what the copied code calls.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class Channel(private val channel: kotlinx.coroutines.channels.Channel<Any?>) {
    /** Receives the next element: the element, or the suspension marker when it has to wait. */
    fun l(continuation: Continuation<Any?>): Any? {
        val receive: suspend () -> Any? = { channel.receive() }
        return receive.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Sends without waiting; returns the boxed ChannelResult. */
    fun g(value: Any?): Any = channel.trySend(value)
}
