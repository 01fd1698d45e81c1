// Stand-in for kotlinx.coroutines' ChannelResult inline-class members (isFailure, exceptionOrNull), whose JVM names
// Java cannot call; takes the boxed result the Channel stand-in returns.
package unnamed

object ChannelResult {
    @JvmStatic
    fun j(result: Any?): Boolean = (result as kotlinx.coroutines.channels.ChannelResult<*>).isFailure

    @JvmStatic
    fun e(result: Any?): Throwable? = (result as kotlinx.coroutines.channels.ChannelResult<*>).exceptionOrNull()
}
