package com.zenvovel.ads

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Records the app's install referrer.
 *
 * The referrer is collected and sent to the service; once that succeeds it is
 * marked as recorded and later attempts are skipped. Errors are logged but
 * not propagated.
 */
object InstallReferrerRecorder {

    private const val KEY_RECORDED = "installReferrerRecorded"

    private val scope by lazy { kotlinx.coroutines.MainScope() }

    private val handler = CoroutineExceptionHandler { _, e ->
        ZenvovelLog.d("Failed to record install referrer", e)
    }

    /** Whether the install referrer has already been recorded for this install. */
    fun isRecorded(context: Context) =
        PreferencesProvider.getPreferences(context)
            .getBoolean(KEY_RECORDED, false)

    /**
     * Attempts to record the install referrer.
     *
     * Requires the SDK to be initialized and the referrer not to be recorded
     * yet; otherwise `false` is returned. The referrer is uploaded
     * asynchronously. Use [isRecorded] to verify completion.
     *
     * @return `true` if the recording task was scheduled, `false` otherwise.
     */
    fun tryRecord(context: Context): Boolean = runCatching {
        ZenvovelSdk.requireInitialized()
        require(!isRecorded(context))
        recordAsync(context)
    }.isSuccess

    private fun recordAsync(context: Context) = scope.launch(handler) {
        val request = DataRequestFactory.create(context, collectApps = false)

        // Fail if the install referrer is not available
        val referrer = request.clientInfo?.installReferrer
        if (referrer == null) {
            throw Exception("Install referrer is not available")
        }

        service.logReferrer(request)

        PreferencesProvider.getPreferences(context).edit {
            putBoolean(KEY_RECORDED, true)
        }
    }

    /**
     * Attempts to record the install referrer once the SDK is ready, by
     * deferring the call through [ZenvovelSdk.wait].
     *
     * Already-recorded installs are skipped.
     */
    fun recordWhenReady(context: Context) {
        ZenvovelSdk.wait { tryRecord(context) }
    }

}
