package unnamed;

import androidx.lifecycle.SavedStateHandle;

/** Factory ViewModelFactories2 builds over a saved state handle. */
public final class LifecycleViewModelFactory {
    public final SavedStateHandle handle;

    public LifecycleViewModelFactory(SavedStateHandle handle) {
        this.handle = handle;
    }
}
