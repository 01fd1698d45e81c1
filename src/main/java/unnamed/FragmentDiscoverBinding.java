/*
 * Binds the discover (search) layout without any binding expressions. The constructor looks up
 * each child view by id once and keeps it in a public final field, and inflate creates the view
 * tree and the binding together. A SearchState can be stored through setState or setVariable, but
 * no method here copies it into the views, so the owner must update the views itself. Every
 * binding lifecycle hook does nothing, so a rebind never changes a view.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;

/** Binding of fragment_discover: the search tab (input, history, results and suggested lists). */
public class FragmentDiscoverBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView backButton;
    public final ImageView searchIcon;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final ImageView historyButton;
    public final LinearLayout historyContainer;
    public final TextView clearHistoryButton;
    public final RecyclerView historyList;
    public final ProgressBar loadingView;
    public final LinearLayout emptyView;
    public final NestedScrollView scrollView;
    public final LinearLayout resultsHeader;
    public final TextView resultsTitle;
    public final TextView viewAllButton;
    public final RecyclerView resultsList;
    public final TextView suggestedHeader;
    public final RecyclerView suggestedList;
    /**
     * Only stored: executeBindings never reads it, and it may be null.
     */
    public SearchState mState;

    public FragmentDiscoverBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means there are no observable fields to watch, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout has no view with that id; because the fields
        // are final, a missing view stays null for the life of the binding.
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        searchIcon = root.findViewById(R.id.searchIcon);
        searchInput = root.findViewById(R.id.searchInput);
        clearButton = root.findViewById(R.id.clearButton);
        historyButton = root.findViewById(R.id.historyButton);
        historyContainer = root.findViewById(R.id.historyContainer);
        clearHistoryButton = root.findViewById(R.id.clearHistoryButton);
        historyList = root.findViewById(R.id.historyList);
        loadingView = root.findViewById(R.id.loadingView);
        emptyView = root.findViewById(R.id.emptyView);
        scrollView = root.findViewById(R.id.scrollView);
        resultsHeader = root.findViewById(R.id.resultsHeader);
        resultsTitle = root.findViewById(R.id.resultsTitle);
        viewAllButton = root.findViewById(R.id.viewAllButton);
        resultsList = root.findViewById(R.id.resultsList);
        suggestedHeader = root.findViewById(R.id.suggestedHeader);
        suggestedList = root.findViewById(R.id.suggestedList);
        // Attaches this binding to the root view so that DataBindingUtil can find it again from
        // that view.
        setRootTag(root);
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The DataBindingComponent is null here, so no custom binding adapters are available to
        // this binding.
        return new FragmentDiscoverBinding(null, inflater.inflate(R.layout.fragment_discover, parent, attachToParent));
    }

    public void setState(@Nullable SearchState state) {
        mState = state;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variableId is ignored, so a SearchState passed under any id is accepted. A null or
        // any other object returns false, so null can only be stored through setState.
        if (variable instanceof SearchState) {
            setState((SearchState) variable);
            return true;
        }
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
