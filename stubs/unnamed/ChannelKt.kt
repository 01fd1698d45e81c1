// Stand-in for kotlinx.coroutines' Channel(...) factory with default arguments (its Channel$default is synthetic, so
// Java cannot call it); returns the Channel stand-in around the real channel.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow

object ChannelKt {
    /** Bit 1 of mask: overflow policy not given (SUSPEND); bit 2: no undelivered-element handler. */
    @JvmStatic
    fun b(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, mask: Int, marker: Any?): Channel =
        Channel(
            kotlinx.coroutines.channels.Channel(
                capacity,
                if (mask and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
                if (mask and 4 != 0) null else onUndeliveredElement,
            )
        )
}
