/*
 * Gives the title-request screen its views, each looked up once by id: a toolbar, a search field
 * with a clear button, a section heading, a results area with its RecyclerView, an empty-state
 * block and a progress bar. Besides the views it keeps one StateHelper, which callers set and
 * read. As in the other bindings, its ViewDataBinding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldetia.R;
import unnamed.StateHelper;

/** Binding of the activity_user_requests layout: title requests: search, results and the request list. */
public class ActivityUserRequestsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final TextView sectionTitle;
    public final TextView sectionSubtitle;
    public final LinearLayout resultsContainer;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyState;
    public final TextView emptyTitle;
    public final TextView emptyMessage;
    public final ProgressBar progressBar;
    /**
     * Not final and not set in the constructor, so it stays null until setStateHelper is called.
     */
    public StateHelper stateHelper;

    public ActivityUserRequestsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange gets no changes.
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        searchInput = root.findViewById(R.id.searchInput);
        clearButton = root.findViewById(R.id.clearButton);
        sectionTitle = root.findViewById(R.id.sectionTitle);
        sectionSubtitle = root.findViewById(R.id.sectionSubtitle);
        resultsContainer = root.findViewById(R.id.resultsContainer);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyState = root.findViewById(R.id.emptyState);
        emptyTitle = root.findViewById(R.id.emptyTitle);
        emptyMessage = root.findViewById(R.id.emptyMessage);
        progressBar = root.findViewById(R.id.progressBar);
        // setRootTag lets the library find this binding from its root view.
        setRootTag(root);
    }

    public static ActivityUserRequestsBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's XML layout_ params are dropped and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityUserRequestsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ActivityUserRequestsBinding(null, inflater.inflate(R.layout.activity_user_requests, parent, attachToParent));
    }

    /**
     * Only stores the helper. setVariable doesn't route to it and executeBindings is empty, so no
     * view changes.
     */
    public void setStateHelper(@Nullable StateHelper stateHelper) {
        this.stateHelper = stateHelper;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including any id meant for the state helper.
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
