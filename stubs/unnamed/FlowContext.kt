// Stand-in for kotlinx.coroutines' buffer with default arguments (the library's buffer$default is synthetic, so Java cannot call it).
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

object FlowContext {
    /** Bit 0 of mask: capacity not given (BUFFERED); bit 1: policy not given (SUSPEND). */
    @JvmStatic
    fun bufferWithDefaults(flow: Flow<Any?>, capacity: Int, policy: BufferOverflow?, mask: Int, marker: Any?): Flow<Any?> =
        flow.buffer(
            if (mask and 1 != 0) Channel.BUFFERED else capacity,
            if (mask and 2 != 0 || policy == null) BufferOverflow.SUSPEND else policy,
        )
}
