package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.seldetia.R;

/**
 * The activity_register binding: the register form's views found by id. The name, e-mail,
 * password and confirmation fields are the register_* input layouts (urlInput, titleInput,
 * descriptionInput and tagsInput of PlayerScreenBinding); the layout has no variables.
 */
public class RegisterActivityBinding extends PlayerScreenBinding {

    public RegisterActivityBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.container),
                root.findViewById(R.id.titleText),
                root.findViewById(R.id.rootLayout),
                root.findViewById(R.id.scrollView),
                root.findViewById(R.id.backButton),
                root.findViewById(R.id.progressIndicator),
                root.findViewById(R.id.posterImage),
                root.findViewById(R.id.thumbnailImage),
                root.findViewById(R.id.register_email),
                root.findViewById(R.id.register_name),
                root.findViewById(R.id.register_password),
                root.findViewById(R.id.register_password_confirm));
        setRootTag(root);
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
