/*
 * Exposes state as a StateFlow; visibility changes do nothing unless overridden.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface StateHolder2 extends StateSource {

    StateFlow getState();

    default void onVisibilityChanged(boolean visible) {

    }
}
