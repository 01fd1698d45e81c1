/*
 * Wraps an inflated item_language layout and keeps references to its container, flag image and
 * language-name text. The views are looked up by id once. The caller sets the flag and the name
 * directly, because the data-binding overrides do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/** Binding of item_language: one language row. */
public class LanguageItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView flagImage;
    public final TextView languageName;

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are declared, consistent with onFieldChange never reacting.
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
        flagImage = root.findViewById(R.id.flagImage);
        languageName = root.findViewById(R.id.languageName);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
    }

    public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LanguageItemBinding(null, inflater.inflate(R.layout.item_language, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, any variable id is rejected by returning false.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
