/*
 * Finds the lifecycle owner and the view-model store owner for a view, then passes the lifecycle
 * owner and an iv2 view model to action. If either owner is missing, nothing happens.
 */
package unnamed;

import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public abstract class ViewModelAttacher {
    public static final void attachViewModel(View view, ViewModelStoreOwner storeOwner, Function2 action) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        // An explicit storeOwner is kept; only null falls back to the view tree.
        if (storeOwner == null) {
            storeOwner = ViewTreeViewModelStoreOwner.get(view);
        }
        // Runs the action only once both the lifecycle owner and the store owner are known
        if (owner != null && storeOwner != null) {
            iv2.a factory = new iv2.a(Objects.requireNonNull(view.getContext().getApplicationContext()));
            // ViewModelProvider.get returns the iv2 already held in storeOwner's store if there is
            // one, so repeated calls share that instance.
            action.invoke(owner, new ViewModelProvider(storeOwner, factory).get(iv2.class));
        }
    }
}
