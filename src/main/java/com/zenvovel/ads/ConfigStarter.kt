package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.mapAsync
import kotlinx.coroutines.awaitAll

/**
 * Starts configuration tasks for the SDK.
 */
internal object ConfigStarter {

    /**
     * List of tasks to initialize the SDK.
     */
    private val tasks = listOf(
        ConfigTask
    )

    /**
     * Starts all configuration tasks asynchronously for the SDK.
     *
     * This function uses the provided [context] and [config] to execute a list of tasks in parallel.
     * Each task is run asynchronously, and the returned list contains the results of all tasks.
     *
     * The tasks are executed using the [mapAsync()] extension, which ensures that the tasks
     * are launched in parallel and then awaited for completion.
     *
     * @param context The context in which the tasks are to be executed.
     * @param config The configuration response required for initializing the tasks.
     * @return A list of results from each task after they have completed execution.
     * @throws Exception If any of the tasks fail during execution.
     */
    suspend fun start(context: Context, config: ConfigResponse) = tasks.mapAsync {
        // Every task gets the same context and config. awaitAll returns results in task order and
        // rethrows the first failure, so one failing task makes the whole start fail.
        it.run(context, config)
    }.awaitAll()

}
