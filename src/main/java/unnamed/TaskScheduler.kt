/*
 * Scheduling contract whose default methods build on schedule, with execute using a delay of zero.
 */
package unnamed

interface TaskScheduler {

    fun schedule(runnable: Runnable, delayMillis: Long)

    fun cancel(runnable: Runnable)

    fun execute(runnable: Runnable) {
        schedule(runnable, 0)
    }

    fun tryExecute(runnable: Runnable): Boolean {
        // Any Throwable thrown while scheduling, Errors included, becomes false; true means only
        // that no exception was thrown.
        return try {
            execute(runnable)
            true
        } catch (ignored: Throwable) {
            false
        }
    }

    fun trySchedule(runnable: Runnable, delayMillis: Long): Boolean {
        return try {
            schedule(runnable, delayMillis)
            true
        } catch (ignored: Throwable) {
            false
        }
    }
}
