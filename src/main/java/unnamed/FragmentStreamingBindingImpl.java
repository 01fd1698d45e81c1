/*
 * Builds the live channels binding for fragment_streaming. It looks up each view by id and passes
 * them to GeneratedBindingBase in that constructor's parameter order, and the base also exposes
 * them under role names. The included toolbar gets its own binding through DataBindingUtil. There
 * are no variables and every binding hook does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binding of the fragment_streaming layout (StreamingFragment); no variables. */
public class FragmentStreamingBindingImpl extends GeneratedBindingBase {

    public FragmentStreamingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The arguments must follow GeneratedBindingBase's parameter order exactly. Several of
        // them share a type (two LinearLayouts, three TextViews), so swapping two of one type
        // still compiles but mixes up their roles; for example, swapping upperText and lowerText
        // would swap genreTitle and errorText. The root itself is cast to ConstraintLayout, so the
        // layout's root must be one.
        super(bindingComponent, root, 0
                , (AppBarLayout) root.findViewById(com.seldetia.R.id.appBarLayout)
                , (ConstraintLayout) root
                , (LinearLayout) root.findViewById(com.seldetia.R.id.lowerLayout)
                , (CoordinatorLayout) root.findViewById(com.seldetia.R.id.coordinatorLayout)
                , (LinearLayout) root.findViewById(com.seldetia.R.id.upperLayout)
                , (TextView) root.findViewById(com.seldetia.R.id.upperText)
                , (SmartMaterialSpinner) root.findViewById(com.seldetia.R.id.spinner)
                , (CircularProgressIndicator) root.findViewById(com.seldetia.R.id.progressIndicator)
                , (RecyclerView) root.findViewById(com.seldetia.R.id.recyclerView)
                , (NestedScrollView) root.findViewById(com.seldetia.R.id.nestedScrollView)
                , (TextView) root.findViewById(com.seldetia.R.id.lowerText)
                , (SwipeRefreshLayout) root.findViewById(com.seldetia.R.id.swipeRefreshLayout)
                , (TextView) root.findViewById(com.seldetia.R.id.upperSubtext)
                , (ExtraBindings) DataBindingUtil.bind(root.findViewById(ViewIds5.mainToolbar)));
        // Runs after super, so the base's fields are already set when the binding is attached to
        // its root.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every call returns false.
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
