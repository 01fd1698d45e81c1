/*
 * Times banner auto-refresh on the main thread: start picks an interval, clamps it and records a
 * target time, and a posted runnable fires onTick when that time arrives. Pause cancels the posted
 * callback but keeps the target, so resume posts only the remaining time. Stop and each tick clear
 * the target entirely. The synchronized public methods share parameters, whose presence means
 * running, and a lock flag that stops pause and resume from logging twice in a row.
 */
package com.zenvovel.ads

import android.os.Handler
import android.os.Looper

import com.zenvovel.ads.banner.BannerAd
import com.zenvovel.ads.extensions.plus

import java.util.Date
import java.util.concurrent.TimeUnit

internal class AutoRefreshScheduler(

    private val banner: BannerAd,

    // Called when a tick happens
    private val onTick: () -> Unit

) {

    data class Parameters(
        var target: Date,
        val time: Long
    )

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var parameters: Parameters? = null

    /* State */

    private val lock = AtomicFlag()

    /**
     * Reading this changes the stored target while it computes the delay. Example: target 10:00:00
     * and now 10:00:30 gives target 10:01:00 and 30000 ms. With now 10:02:00, the first bump still
     * leaves the target behind, so it becomes 10:03:00 and 60000 ms.
     */
    private val timeUntilRefresh: Long?
        get() {
            val params = parameters ?: return null
            val time = Date()
            val unit = TimeUnit.MINUTES

            // If the target is already past, postpone it by 1 minute.
            if (time > params.target)
                params.target += unit.toMillis(1L)

            // If it is still behind, move it to 1 minute from now.
            if (time > params.target)
                params.target = time + unit.toMillis(1L)

            return params.target.time - time.time
        }

    private fun canRefresh() = !banner.isDestroyed &&
            !banner.isPaused && !banner.isLoading &&
            banner.isRequested && banner.isViewVisible

    /**
     * Nulls are dropped and zero counts as unset, so autoRefreshTime 0 with serverRefreshTime
     * 45000 yields 45000. A negative result disables refresh.
     */
    private val refreshInterval: Long?
        get() = listOfNotNull(
            banner.autoRefreshTime,
            banner.serverRefreshTime
        ).firstOrNull { it != 0L }

    fun isRefreshEnabled() = refreshInterval.let { it == null || it >= 0 }
    val isRunning get() = parameters != null

    private val refreshRunnable = Runnable { runRefresh() }

    /* Actions */

    private fun scheduleRefresh() {
        timeUntilRefresh?.let {
            cancelRefresh()
            handler.postDelayed(refreshRunnable, it)
            ZenvovelLog.v("Scheduled ad auto-refresh (${it} ms)")
        }
    }

    private fun cancelRefresh() {
        handler.removeCallbacks(refreshRunnable)
    }

    @Synchronized
    fun start(time: Long?) {
        if (isRunning) return
        // Example: a null time with no interval uses 60000, a time of 10000 clamps to 30000, and
        // 200000 clamps to 120000.
        val t = time ?: refreshInterval ?: 60_000L
        if (t < 0) return // disabled
        val clamped = t.coerceIn(30_000L, 120_000L) // 30 s to 120 s
        parameters = Parameters(Date() + clamped, clamped)
        scheduleRefresh()
        ZenvovelLog.d("Started ad auto-refresh (${clamped} ms)")
    }

    @Synchronized
    fun pause() {
        cancelRefresh()
        // The posted callback is removed either way, but the message is logged only when the flag
        // reports a change.
        if (isRunning && lock.set()) {
            ZenvovelLog.d("Paused ad auto-refresh")
        }
    }

    @Synchronized
    fun resume() {
        if (isRunning && lock.clear()) {
            if (!canRefresh()) return
            scheduleRefresh()
            ZenvovelLog.d("Resumed ad auto-refresh")
        }
    }

    @Synchronized
    fun stop() {
        if (!isRunning) return
        clearSchedule()
        ZenvovelLog.d("Stopped ad auto-refresh")
    }

    @Synchronized
    fun updateState() {
        if (canRefresh()) resume()
        else pause()
    }

    @Synchronized
    fun restart(time: Long? = null) {
        stop()
        start(time)
    }

    fun restartIn(time: Long, unit: TimeUnit) {
        restart(unit.toMillis(time))
    }

    /* Refresh */

    private fun runRefresh() {
        // The schedule is cleared before onTick runs, so isRunning is false and a start or restart
        // called from the callback is not rejected.
        clearSchedule()
        onTick()
    }

    private fun clearSchedule() {
        cancelRefresh()
        parameters = null
    }
}
