/*
 * Wraps an inflated item_watch_history layout and keeps references to the row's poster, title,
 * menu button, progress bar and its percent, time and last-watched texts. Each view is found by id
 * once, in the constructor. The caller sets the values itself, because the data-binding hooks are
 * empty and never schedule or run a rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/** Binding of item_watch_history: one continue-watching row. */
public class ItemWatchHistoryBinding extends ViewDataBinding {
    public final ImageView posterImage;
    public final TextView titleText;
    public final ImageView menuButton;
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final TextView timeText;
    public final TextView lastWatchedText;

    public ItemWatchHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of zero means that no observables are registered, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        menuButton = root.findViewById(R.id.menuButton);
        progressBar = root.findViewById(R.id.progressBar);
        percentText = root.findViewById(R.id.percentText);
        timeText = root.findViewById(R.id.timeText);
        lastWatchedText = root.findViewById(R.id.lastWatchedText);
        // Registers this binding on the root view so that the binding can be retrieved from that
        // view later.
        setRootTag(root);
    }

    /**
     * No binding component is given, so the base class works without one.
     */
    public static ItemWatchHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemWatchHistoryBinding(null, inflater.inflate(R.layout.item_watch_history, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There is never pending work, because executeBindings has nothing to apply.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
