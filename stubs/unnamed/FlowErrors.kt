// Stand-in for kotlinx.coroutines' Flow.catch operator (its JVM name is a Java keyword, so Java cannot call it).
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

object FlowErrors {
    @JvmStatic
    fun catchErrors(flow: Flow<Any?>, action: suspend FlowCollector<Any?>.(Throwable) -> Unit): Flow<Any?> = flow.catch(action)
}
