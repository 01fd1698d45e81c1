package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize

/**
 * Class used to track whether a collection of views are visible on a window
 *
 * visible := a view of which at least 95% of the area lies within the window, and whose
 * coordinates have not been changing (it is settled).
 *
 * Changing key list is discouraged, but possible, which will reset the tracker.
 *
 * @param initialKeys The unique keys that identify the views being tracked.
 * @param callback The function to be called when the visibility of the views change
 * @param coroutineScope The coroutine context used to debounce notifications
 *
 */
internal class ViewVisibilityTracker(
    initialKeys: List<String>,
    private val callback: (visible: List<String>, invisible: List<String>) -> Unit,
    coroutineScope: CoroutineContext
) {
    private var keys: List<String> = initialKeys
    private var notifying = false
    private var job: Job? = null

    // stores whether each key is mostly visible
    private val visibleMap: MutableMap<String, Boolean> = LinkedHashMap()
    private val snapshots: MutableMap<String, CoordinateSnapshot> = LinkedHashMap()
    private val stableMap: MutableMap<String, Boolean> = LinkedHashMap()

    private val scope = CoroutineScope(coroutineScope)

    // Captures the position and size of the content in all window state change events
    data class CoordinateSnapshot(
        val positionInWindow: Offset,
        val size: IntSize,
        val boundsInWindow: Rect,
    )

    /**
     * Visible share is the window bounds area over the full size area. For example, 100x95 bounds
     * on a 100x100 view gives 95, which passes, and 100x94 gives 94, which fails.
     */
    private fun isMostlyVisible(
        view: CoordinateSnapshot,
    ): Boolean {
        if (view.boundsInWindow.left == 0f
            && view.boundsInWindow.top == 0f
            && view.boundsInWindow.right == 0f
            && view.boundsInWindow.bottom == 0f
        ) {
            // provider represents a view that is zero-sized
            return false
        }
        val visibleWidth = view.boundsInWindow.right - view.boundsInWindow.left
        val visibleHeight = view.boundsInWindow.bottom - view.boundsInWindow.top
        val totalArea = view.size.width * view.size.height

        // A zero-area size would divide by zero, so it counts as 0% visible.
        val visiblePercentage = if (totalArea > 0) {
            ((visibleWidth * visibleHeight / totalArea) * 100).toInt().coerceIn(0, 100)
        } else {
            0
        }

        return visiblePercentage >= 95
    }

    /**
     * Each key needs a stable flag and a visibility entry. A key becomes stable only after a
     * second identical report, so one report per key never passes.
     */
    private fun isStable(): Boolean {
        if (keys.size != stableMap.size || keys.size != visibleMap.size) {
            return false
        }
        return keys.all { key ->
            (stableMap[key] ?: false) && visibleMap.containsKey(key)
        }
    }

    private fun scheduleNotification() {
        // only notify when all views are stable
        val anyVisible = visibleMap.values.any { it == true }
        // Once notifying is set, no further job is scheduled until reset clears it.
        if (!isStable() || !anyVisible || notifying) {
            return
        }

        // Keeps only the latest pending notification, so a burst of stable updates produces one
        // callback.
        job?.cancel()
        job = scope.launch {
            delay(50) // small debounce in case there are multiple coordinate changes
            if (!isActive) return@launch

            // This is set after the delay. Updates arriving during the debounce can still cancel
            // the job, but after this point every update is ignored until setKeys changes the
            // list.
            notifying = true

            val (visible, invisible) = visibleMap.toList()
                .partition { it.second == true }
                .let { partition ->
                    Pair(
                        partition.first.map { it.first },
                        partition.second.map { it.first }
                    )
                }

            callback(visible, invisible)
        }
    }

    private fun reset() {
        stableMap.clear()
        snapshots.clear()
        visibleMap.clear()
        notifying = false
        job?.cancel()
        // Also cancels any other coroutine launched in this scope.
        scope.coroutineContext.cancelChildren()
    }

    fun setKeys(newList: List<String>) {
        if (keys != newList) {
            keys = newList
            reset()
        }
    }

    fun onCoordinatesChanged(
        key: String,
        coordinates: LayoutCoordinates
    ) {
        // ignore updates if keys aren't defined, or if they have settled or are not attached
        if (!keys.contains(key) || keys.isEmpty() || notifying || !coordinates.isAttached) {
            return
        }

        val snapshot = CoordinateSnapshot(
            positionInWindow = coordinates.positionInWindow(),
            size = coordinates.size,
            boundsInWindow = coordinates.boundsInWindow()
        )

        val currVisibility = isMostlyVisible(snapshot)

        val existingSnapshot = snapshots[key]
        // A key's first report has no earlier snapshot, so it always counts as unstable.
        val isCoordinateStable = !(existingSnapshot == null || existingSnapshot.let {
            it.positionInWindow != snapshot.positionInWindow ||
                it.size != snapshot.size ||
                it.boundsInWindow != snapshot.boundsInWindow
        })
        snapshots[key] = snapshot

        val isVisibilityStable = visibleMap[key] == currVisibility
        visibleMap[key] = currVisibility

        // if both coordinates and visibility are stable, mark it as stable
        if (isCoordinateStable && isVisibilityStable) {
            stableMap[key] = true
        } else {
            // Any movement or visibility flip revokes stability and drops a pending notification.
            stableMap.remove(key)
            job?.cancel()
        }

        scheduleNotification()
    }

    private companion object
}
