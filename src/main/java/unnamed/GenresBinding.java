/*
 * Binds the browse screen without binding expressions. The constructor finds twenty views by id
 * once: header texts, three selector blocks (genre, filter, category) each with a
 * SmartMaterialSpinner, two progress bars, the grid and an empty block. There are no variables and
 * every binding hook does nothing, so the owner fills the spinners and the grid and shows or hides
 * the progress and empty views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.seldetia.R;

/** Binding of fragment_genres: the browse lists (genres, filters, languages, years): selectors, spinners and the grid. */
public class GenresBinding extends ViewDataBinding {
    public final TextView headerView;
    public final TextView subheaderView;
    public final LinearLayout selectorView;
    public final LinearLayout genreLayout;
    public final LinearLayout genreSelector;
    /**
     * findViewById infers SmartMaterialSpinner as its type, so a view of another class under this
     * id fails with a ClassCastException when the field is assigned.
     */
    public final SmartMaterialSpinner genreSpinner;
    public final TextView selectedGenre;
    public final TextView genreTitle;
    public final LinearLayout filterLayout;
    public final TextView selectedFilter;
    public final SmartMaterialSpinner filterSpinner;
    public final LinearLayout categorySelector;
    public final TextView categoryTitle;
    public final SmartMaterialSpinner categorySpinner;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ProgressBar loadMoreProgress;
    public final LinearLayout emptyView;
    public final TextView emptyTitle;
    public final TextView emptyMessage;

    public GenresBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means there are no observables to watch, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        headerView = root.findViewById(R.id.headerView);
        subheaderView = root.findViewById(R.id.subheaderView);
        selectorView = root.findViewById(R.id.selectorView);
        genreLayout = root.findViewById(R.id.genreLayout);
        genreSelector = root.findViewById(R.id.genreSelector);
        genreSpinner = root.findViewById(R.id.genreSpinner);
        selectedGenre = root.findViewById(R.id.selectedGenre);
        genreTitle = root.findViewById(R.id.genreTitle);
        filterLayout = root.findViewById(R.id.filterLayout);
        selectedFilter = root.findViewById(R.id.selectedFilter);
        filterSpinner = root.findViewById(R.id.filterSpinner);
        categorySelector = root.findViewById(R.id.categorySelector);
        categoryTitle = root.findViewById(R.id.categoryTitle);
        categorySpinner = root.findViewById(R.id.categorySpinner);
        progressBar = root.findViewById(R.id.progressBar);
        recyclerView = root.findViewById(R.id.recyclerView);
        loadMoreProgress = root.findViewById(R.id.loadMoreProgress);
        emptyView = root.findViewById(R.id.emptyView);
        emptyTitle = root.findViewById(R.id.emptyTitle);
        emptyMessage = root.findViewById(R.id.emptyMessage);
        // Attaches this binding to the root so DataBindingUtil can return it from that view.
        setRootTag(root);
    }

    public static GenresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The DataBindingComponent is null, so no custom binding adapters apply.
        return new GenresBinding(null, inflater.inflate(R.layout.fragment_genres, parent, attachToParent));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every call is reported as not handled.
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
