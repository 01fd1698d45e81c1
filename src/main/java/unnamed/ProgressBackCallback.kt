/*
 * Bridges back-gesture callbacks to a coroutine. When a gesture starts, a buffered channel is
 * opened and a job passes it as a Flow to progressCollector. Progress events are sent into that
 * channel. A completed press closes the channel so the flow ends, and a cancel tears down both the
 * channel and the job. progressChannel, collectJob and collecting are shared state reset by
 * onBackCancelled. The job throws if the collector returns without draining the flow.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.activity.BackEventCompat

internal class ProgressBackCallback(
    private val scope: CoroutineScope,
    onBackDispatcher: BackEventOwner?,
) : BackPressHandler(onBackDispatcher) {

    private var progressChannel: Channel<BackEventCompat>? = null
    private var collectJob: Job? = null
    private var collecting: Boolean = false
    /**
     * The collector must collect the flow to completion; if it returns early, the job fails with
     * an error.
     */
    var progressCollector: suspend (Flow<BackEventCompat>) -> Unit = { }

    override fun setEnabled(enabled: Boolean) {
        // The teardown runs only for a job that exists and has already finished; with no job, null
        // == false is false, so nothing runs.
        if (!enabled && isBackEnabled && collectJob?.isActive == false) {
            onBackCancelled()
        }
        super.setEnabled(enabled)
    }

    override fun onBackProgressed(backEvent: BackEventCompat) {
        // Without a started gesture there is no channel and the event is dropped. A failed send on
        // a full buffer is ignored.
        progressChannel?.trySend(backEvent)
    }

    override fun onBackStarted(backEvent: BackEventCompat) {
        // Clears any leftover channel or job, so each gesture starts from fresh state.
        onBackCancelled()
        if (isBackEnabled) {
            collecting = true
            startCollecting()
        }
    }

    override fun onBackPressed() {
        // A channel left over from an earlier press (collecting already false) is torn down, so
        // this press gets a new one.
        if (progressChannel != null && !collecting) {
            onBackCancelled()
        }
        // A press with no gesture in progress still runs the collector. The flow it receives is
        // closed at once and completes with no events.
        if (progressChannel == null) {
            collecting = false
            startCollecting()
        }
        // Closing lets receiveAsFlow finish after any buffered events are taken, which triggers
        // onCompletion.
        progressChannel?.close()
        collecting = false
    }

    override fun onBackCancelled() {
        // Cancelling the channel discards any events still buffered.
        progressChannel?.cancel(CancellationException("onBack cancelled"))
        collectJob?.cancel()
        progressChannel = null
        collectJob = null
        collecting = false
    }

    private fun startCollecting() {
        // With SUSPEND overflow, trySend returns a failure instead of suspending once the buffer
        // is full.
        Channel<BackEventCompat>(Channel.BUFFERED, BufferOverflow.SUSPEND).also {
            progressChannel = it
        }
        collectJob = scope.launch {
            // isBackEnabled is checked when the coroutine starts running, not when launch is
            // called.
            if (isBackEnabled) {
                // The flow only completes once the collector has actually consumed it.
                var collected = false
                // onCompletion runs whenever the flow ends, whether by close, cancellation or
                // error. collected stays false only if the collector never ran the flow to its
                // end.
                progressCollector(progressChannel!!.receiveAsFlow().onCompletion { collected = true })
                if (!collected) {
                    error("You must collect the progress flow")
                }
            }
        }
    }
}
