/*
 * Builds a flow that runs block as a producer and closes the channel, ending collection, when the
 * receiver Job completes.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal fun Job.jobFlow(block: suspend ProducerScope<Unit>.() -> Unit): Flow<Unit> =
    channelFlow {
        // Close the channel once the job completes.
        this@jobFlow.invokeOnCompletion {
            close()
        }

        block()
    }
