/*
 * Inflates player_lists and exposes its season button, genre spinners, titles and four
 * RecyclerViews as fields found once under the root. It binds no variables and observes no fields,
 * so the overrides report nothing, and callers fill the views and set adapters through the fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.seldetia.R;

/** Binding of player_lists: the player's season button and its genre spinners and rows (episodes, movies, streams). */
public class PlayerListsBinding extends ViewDataBinding {
    public final TextView seasonButton;
    public final RecyclerView episodesRecyclerView;
    public final SmartMaterialSpinner genreSpinner;
    public final TextView genreTitle;
    public final RecyclerView recyclerView;
    public final TextView episodeGenreTitle;
    public final SmartMaterialSpinner movieGenreSpinner;
    public final TextView movieGenreTitle;
    public final RecyclerView moviesRecyclerView;
    public final TextView streamGenreTitle;
    public final RecyclerView streamsRecyclerView;

    /**
     * findViewById searches the whole tree under root, so each field is null if the layout has no
     * view with that id. setRootTag lets DataBindingUtil.getBinding(root) return this object.
     */
    public PlayerListsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        seasonButton = root.findViewById(R.id.seasonButton);
        episodesRecyclerView = root.findViewById(R.id.episodesRecyclerView);
        genreSpinner = root.findViewById(R.id.genreSpinner);
        genreTitle = root.findViewById(R.id.genreTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
        episodeGenreTitle = root.findViewById(R.id.episodeGenreTitle);
        movieGenreSpinner = root.findViewById(R.id.movieGenreSpinner);
        movieGenreTitle = root.findViewById(R.id.movieGenreTitle);
        moviesRecyclerView = root.findViewById(R.id.moviesRecyclerView);
        streamGenreTitle = root.findViewById(R.id.streamGenreTitle);
        streamsRecyclerView = root.findViewById(R.id.streamsRecyclerView);
        setRootTag(root);
    }

    public static PlayerListsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root.
        // With attach set to true, LayoutInflater.inflate would return the parent instead, and the
        // ids would then be looked up under it. parent still supplies layout params, and the root
        // is added by hand afterwards.
        View root = inflater.inflate(R.layout.player_lists, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new PlayerListsBinding(null, root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
