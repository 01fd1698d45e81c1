/*
 * Passes the toolbar's six views, found by id under the root, to ContentBinding with no observed
 * fields. It then tags the root so the binding can be found from it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.R;

/** The settings_toolbar binding: its views are found by id; the layout has no variables. */
public class SettingsToolbarBinding extends ContentBinding {

    public SettingsToolbarBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.logoImage),
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.searchButton),
                root.findViewById(R.id.profileButton),
                root.findViewById(R.id.avatarImage));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports every variable as unknown, since the layout declares none.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing bound there is never pending work, so executeBindings and invalidateAll do
        // nothing.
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
