// Stand-ins for the navigation types the copied navigation effects (NavigationEffectsKt) use, from a navigation library
// whose classes no file holds (navigation-compose and activity-compose are not served): the host with its back stack,
// the options builder a push runs, the lifecycle gate and the activity local. Each has only the members called.
package unnamed

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf

/** activity-compose's LocalActivity. */
val LocalActivity = staticCompositionLocalOf<Activity?> { null }

/** The navigation host: its controller, back stack top and navigation calls. */
interface NavigationHost {
    @Composable
    fun currentKeyAsState(): State<EffectKey?>

    fun controller(): Any?

    fun currentFrame(): NavigationFrame?

    fun push(route: String, builder: (ContentRenderer) -> Unit)

    fun canGoBack(): Boolean

    fun backDispatcherOwner(): NavigationFrame
}

/** A back-stack entry: its key and route. */
interface NavigationFrame {
    val key: EffectKey?

    fun route(): String?
}

/** The options of one push: the message shown and the back handling bound to a key. */
interface ContentRenderer {
    fun show(message: String?)

    fun bind(key: EffectKey?, block: (CommandHandler) -> Unit)
}

/** Takes the command a navigation action turns into. */
fun interface CommandHandler {
    fun handle(command: Any)
}

/** A navigation action as the command the handler takes. */
fun NavigationAction.toCommand(): Any = this

/** Waits until the screen is resumed before an event is handled. */
interface EffectFlow {
    suspend fun awaitResumed()
}

/** Where navigation now is: the controller and the current entry's key. */
data class NavigationContext(val controller: Any?, val key: EffectKey?)
