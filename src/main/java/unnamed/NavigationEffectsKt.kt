/*
 * Composable with two effects: one passes onNavigation a NavigationContext whenever the current
 * key changes, and the other collects UI events while the activity, host and flow stay unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
internal fun NavigationEffects(
    flow: SharedFlow<UiEvent>,
    navigationHost: NavigationHost,
    effectFlow: EffectFlow,
    onBackStateChanged: (Boolean) -> Unit = {},
    onNavigation: (NavigationContext) -> Unit,
) {
    val activity = LocalActivity.current
    val currentKeyState = navigationHost.currentKeyAsState()

    // Keyed on the key value, so onNavigation runs on first composition and again only after the
    // key changes.
    LaunchedEffect(currentKey(currentKeyState)) {
        val context = NavigationContext(navigationHost.controller(), currentKey(currentKeyState))
        onNavigation(context)
    }

    LaunchedEffect(activity, navigationHost, flow) {
        flow
            .onEach { event ->
                if (activity?.isFinishing == true) return@onEach
                // onEach handles events one at a time, so later events wait while this call
                // suspends.
                effectFlow.awaitResumed()
                when (event) {
                    is UiEvent.Message -> {
                        val currentRoute = navigationHost.currentFrame()?.route()
                        val targetRoute = event.route
                        // Skips empty routes and the route already on top: target "b" over current
                        // "b" pushes nothing, and a null current route never equals the target.
                        if (targetRoute.isNotEmpty() && targetRoute != currentRoute) {
                            navigationHost.push(targetRoute) { builder ->
                                builder.show(event.message)
                                event.action?.let { builder.applyNavigation(navigationHost, currentRoute, it) }
                            }
                        }
                    }

                    UiEvent.Idle.INSTANCE -> onBackStateChanged(navigationHost.canGoBack())
                    else -> ActionGuard.fail()
                }
            }
            .launchIn(this)
    }
}

private fun ContentRenderer.applyNavigation(
    navigationHost: NavigationHost,
    route: String?,
    action: NavigationAction
) {
    // Only Back is handled: a handler bound to the back dispatcher owner's key receives the Back
    // command.
    when (action) {
        NavigationAction.Back -> {
            bind(navigationHost.backDispatcherOwner().key) { handler ->
                handler.handle(action.toCommand())
            }
        }
        else -> ActionGuard.fail()
    }
}

private fun currentKey(currentKeyState: State<EffectKey?>): EffectKey? = currentKeyState.value
