/*
 * Wires the reels feed layout the way generated bindings do. The static table maps each view id to
 * a slot, mapBindings walks the inflated tree once and fills a nine-slot array, and the second
 * constructor casts each slot into its typed field. There are no variables, and every binding hook
 * does nothing, so the owner switches the loading, empty and error views itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of the fragment_reels layout (the vertical reels feed); no variables. */
public class FragmentReelsBinding extends ViewDataBinding {
    /**
     * Maps each view id to a slot. Every slot number must match the bindings[] index that the
     * second constructor reads, and must stay below the count of 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Here the root is also found by its id and goes into slot 0, like the other views.
        sViewsWithIds.put(ViewIds5.reelsRoot, 0);
        sViewsWithIds.put(ViewIds5.swipeRefresh, 1);
        sViewsWithIds.put(ViewIds5.viewPager, 2);
        sViewsWithIds.put(ViewIds5.loadingView, 3);
        sViewsWithIds.put(ViewIds5.emptyLayout, 4);
        sViewsWithIds.put(ViewIds5.emptyText, 5);
        sViewsWithIds.put(ViewIds5.reloadButton, 6);
        sViewsWithIds.put(ViewIds5.errorLayout, 7);
        sViewsWithIds.put(ViewIds5.retryButton, 8);
    }

    public final ConstraintLayout reelsRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager2 viewPager;
    public final ProgressBar loadingView;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final Button reloadButton;
    public final LinearLayout errorLayout;
    public final Button retryButton;

    public FragmentReelsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the slot array, and null means there are no included layouts. A view
        // whose id is missing from the layout leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public FragmentReelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the class expected at that position; a view of another class in the
        // layout throws a ClassCastException here.
        reelsRoot = (ConstraintLayout) bindings[0];
        swipeRefresh = (SwipeRefreshLayout) bindings[1];
        viewPager = (ViewPager2) bindings[2];
        loadingView = (ProgressBar) bindings[3];
        emptyLayout = (LinearLayout) bindings[4];
        emptyText = (TextView) bindings[5];
        reloadButton = (Button) bindings[6];
        errorLayout = (LinearLayout) bindings[7];
        retryButton = (Button) bindings[8];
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

    /**
     * There are no expressions to evaluate, so a scheduled rebind changes nothing.
     */
    @Override
    protected void executeBindings() {
    }
}
