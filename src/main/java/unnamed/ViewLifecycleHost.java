/*
 * Gives a View its own lifecycle, view-model store and saved-state registry. initView creates and
 * resumes this owner, then attaches it, only when findViewLifecycleOwner returns null for the
 * view. disposeView pauses, destroys and clears view models only when this instance is the view's
 * owner. Each instance keeps one registry, one store and one controller for its whole life, so it
 * is built to cover one create-to-destroy cycle.
 */
package unnamed;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistry;

public final class ViewLifecycleHost implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final SavedStateRegistryController savedStateController = SavedStateRegistryController.Companion.create(this);

    /**
     * Registers this instance as the view's lifecycle, view-model-store and saved-state owner in
     * one step.
     */
    public final void bindTrees(View view) {
        ViewLifecycleKt.setViewLifecycleOwner(view, this);
        ViewTreeViewModelStoreOwner.set(view, this);
        ViewTreeSavedStateRegistryOwner.set(view, this);
    }

    public final void disposeView(View view) {
        if (ViewLifecycleKt.findViewLifecycleOwner(view) == this) {
            // ON_PAUSE is sent before ON_DESTROY, so the registry steps down through the states
            // from RESUMED.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            viewModelStore.clear();
        }
    }

    public final void initView(View view) {
        if (ViewLifecycleKt.findViewLifecycleOwner(view) == null) {
            // Restore runs while the lifecycle is still INITIALIZED, before ON_CREATE, as
            // SavedStateRegistryController requires; null means there is no saved state.
            // enableSavedStateHandles follows only after CREATED is reached.
            savedStateController.performRestore(null);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            SavedStateHandleSupport.enableSavedStateHandles(this);
            bindTrees(view);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
