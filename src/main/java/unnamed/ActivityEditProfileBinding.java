/*
 * Holds direct references to the edit-profile screen's views, each looked up once by id in the
 * constructor, with no binding expressions behind them. The static inflate methods build the
 * layout and wrap the view they get back. Callers then fill the views themselves. Every
 * ViewDataBinding hook here does nothing, so setting variables or invalidating changes no view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.seldetia.R;

/** Binding of the activity_edit_profile layout: profile editing with the activity summary. */
public class ActivityEditProfileBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView splashImage;
    public final ImageView backButton;
    public final ImageView userAvatar;
    public final ImageView avatarEditIcon;
    public final Button changeAvatarButton;
    public final TextView profileName;
    public final TextView profileEmail;
    /**
     * Each count text has a progress bar of its own: favorites, watched and comments.
     */
    public final TextView favoritesCount;
    public final ProgressBar loadingFavorites;
    public final TextView watchedCount;
    public final ProgressBar loadingWatched;
    public final TextView commentsCount;
    public final ProgressBar loadingComments;
    public final LinearLayout formContainer;
    public final TextInputLayout nameLayout;
    public final EditText editName;
    public final TextInputLayout emailLayout;
    public final EditText editEmail;
    /**
     * No field holds the password's EditText; it is reached through passwordLayout.getEditText().
     */
    public final TextInputLayout passwordLayout;
    public final Button saveButton;
    public final ProgressBar saveProgress;
    public final LinearLayout activityList;
    public final TextView emptyActivity;

    public ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange never receives a change to
        // handle.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the inflated layout lacks, so any of these final
        // fields can be null.
        rootLayout = root.findViewById(R.id.rootLayout);
        splashImage = root.findViewById(R.id.splashImage);
        backButton = root.findViewById(R.id.backButton);
        userAvatar = root.findViewById(R.id.userAvatar);
        avatarEditIcon = root.findViewById(R.id.avatarEditIcon);
        changeAvatarButton = root.findViewById(R.id.changeAvatarButton);
        profileName = root.findViewById(R.id.profileName);
        profileEmail = root.findViewById(R.id.profileEmail);
        favoritesCount = root.findViewById(R.id.favoritesCount);
        loadingFavorites = root.findViewById(R.id.loadingFavorites);
        watchedCount = root.findViewById(R.id.watchedCount);
        loadingWatched = root.findViewById(R.id.loadingWatched);
        commentsCount = root.findViewById(R.id.commentsCount);
        loadingComments = root.findViewById(R.id.loadingComments);
        formContainer = root.findViewById(R.id.formContainer);
        nameLayout = root.findViewById(R.id.nameLayout);
        editName = root.findViewById(R.id.editName);
        emailLayout = root.findViewById(R.id.emailLayout);
        editEmail = root.findViewById(R.id.editEmail);
        passwordLayout = root.findViewById(R.id.passwordLayout);
        saveButton = root.findViewById(R.id.saveButton);
        saveProgress = root.findViewById(R.id.saveProgress);
        // activityList is a plain LinearLayout, not a RecyclerView, so activity rows are added to
        // it as child views.
        activityList = root.findViewById(R.id.activityList);
        emptyActivity = root.findViewById(R.id.emptyActivity);
        // setRootTag links this binding to its root view, so the data-binding library can find the
        // binding from that view.
        setRootTag(root);
    }

    public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout_ params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ActivityEditProfileBinding(null, inflater.inflate(R.layout.activity_edit_profile, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every variable id is reported as not handled.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since executeBindings has nothing to run.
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
