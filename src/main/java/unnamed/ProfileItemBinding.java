/*
 * Inflates profile_item and exposes its card, avatar, name, edit overlay, edit and delete buttons
 * and add layout as fields found once under the root. It also holds a DetailsViewModel slot set
 * through setViewModel. No binding expression runs, so callers fill and show the views themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.seldetia.R;
import unnamed.DetailsViewModel;

/** Binding of the profile_item layout: one profile card. */
public class ProfileItemBinding extends ViewDataBinding {
    public final FrameLayout profileCard;
    public final LinearLayout profileLayout;
    public final ImageView profileAvatar;
    public final TextView profileName;
    public final View editOverlay;
    public final ImageView editButton;
    public final ImageView deleteButton;
    public final LinearLayout addLayout;
    /**
     * Only setViewModel writes this field. setVariable refuses every id and executeBindings is
     * empty, so storing a view model changes no view.
     */
    public DetailsViewModel viewModel;

    /**
     * 0 observed fields; a view id the layout lacks leaves its field null. setRootTag lets
     * DataBindingUtil.getBinding(root) return this binding.
     */
    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        profileCard = root.findViewById(R.id.profileCard);
        profileLayout = root.findViewById(R.id.profileLayout);
        profileAvatar = root.findViewById(R.id.profileAvatar);
        profileName = root.findViewById(R.id.profileName);
        editOverlay = root.findViewById(R.id.editOverlay);
        editButton = root.findViewById(R.id.editButton);
        deleteButton = root.findViewById(R.id.deleteButton);
        addLayout = root.findViewById(R.id.addLayout);
        setRootTag(root);
    }

    public static ProfileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The binding's fields are looked up under whatever inflate returns. With no parent that is
     * the card's own root, and its layout_ attributes are not applied.
     */
    public static ProfileItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ProfileItemBinding(null, inflater.inflate(R.layout.profile_item, parent, attachToParent));
    }

    public void setViewModel(@Nullable DetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
