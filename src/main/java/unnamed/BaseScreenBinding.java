/*
 * Holds the views of a search-and-list screen as data-binding references. A concrete subclass
 * finds the views and passes them to the constructor, which stores each one in a final field. The
 * subclass then attaches an ItemViewModel through setViewModel. Only viewModel can change after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class BaseScreenBinding extends ViewDataBinding {


     public final AppBarLayout appBar;

     public final ImageButton backButton;

     public final LinearLayout categoriesLayout;

     public final TextView skip;

     public final ConstraintLayout container;

     public final EditText editSearch;

     public final TextView noLabel;

     public final TextView noSign;

     public final CardView cardHeaderSign;

     public final CircularProgressIndicator progressBar;

     public final RecyclerView recyclerView;

     public final LinearLayout searchScreen;

     public final LinearLayout searchScreenShow;

     public final ExtraBindings extraBinding;

     /**
      * Not final, so the subclass's setViewModel can replace it; it stays null until that setter
      * runs.
      */
     public ItemViewModel viewModel;
    /**
     * The first three arguments go straight to ViewDataBinding, where _localFieldCount sizes the
     * table of observable registrations. The view arguments are matched by position, so a caller
     * passing two views of the same type in swapped order would store them in the wrong fields.
     */
    public BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ImageButton backButton
        , LinearLayout categoriesLayout
        , TextView skip
        , ConstraintLayout container
        , EditText editSearch
        , TextView noLabel
        , TextView noSign
        , CardView cardHeaderSign
        , CircularProgressIndicator progressBar
        , RecyclerView recyclerView
        , LinearLayout searchScreen
        , LinearLayout searchScreenShow
        , ExtraBindings extraBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.categoriesLayout = categoriesLayout;
        this.skip = skip;
        this.container = container;
        this.editSearch = editSearch;
        this.noLabel = noLabel;
        this.noSign = noSign;
        this.cardHeaderSign = cardHeaderSign;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchScreen = searchScreen;
        this.searchScreenShow = searchScreenShow;
        this.extraBinding = extraBinding;
    }

    /**
     * Each concrete binding supplies its own setter; this class declares no other way to attach
     * the model.
     */
    public abstract void setViewModel( ItemViewModel ViewModel);

}
