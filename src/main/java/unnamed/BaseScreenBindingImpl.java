/*
 * Builds the live-TV screen binding by looking up every view by id in the inflated root and
 * passing the views to BaseScreenBinding. The included toolbar gets its own binding through
 * DataBindingUtil. setVariable accepts any ItemViewModel and stores it. The overrides for
 * invalidation, pending bindings, field changes and executeBindings do no work, so storing a view
 * model does not update any view.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of fragment_live_tv (the IPTV channel list): header texts, category filter, search
 * field, error card and channel list. The toolbar is the included main_toolbar, bound on its own.
 */
public class BaseScreenBindingImpl extends BaseScreenBinding {

    /**
     * Passes 0 observable local fields. findViewById returns null for an id that is not in the
     * layout, and casting null succeeds, so that field is left null.
     */
    public BaseScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (AppBarLayout) root.findViewById(ViewIds5.appBar)
                , (ImageButton) root.findViewById(ViewIds5.backButton)
                , (LinearLayout) root.findViewById(ViewIds5.categoriesLayout)
                , (TextView) root.findViewById(ViewIds5.skip)
                , (ConstraintLayout) root.findViewById(ViewIds5.container)
                , (EditText) root.findViewById(ViewIds5.editSearch)
                , (TextView) root.findViewById(ViewIds5.noLabel)
                , (TextView) root.findViewById(ViewIds5.noSign)
                , (CardView) root.findViewById(ViewIds5.cardHeaderSign)
                , (CircularProgressIndicator) root.findViewById(ViewIds5.progressBar)
                , (RecyclerView) root.findViewById(ViewIds5.recyclerView)
                , (LinearLayout) root.findViewById(ViewIds5.searchScreen)
                , (LinearLayout) root.findViewById(ViewIds5.searchScreenShow)
                , bindToolbar(root.findViewById(ViewIds5.mainToolbar))
        );
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
    }

    /**
     * Returns null when the layout has no main toolbar include. Otherwise DataBindingUtil.bind
     * creates the binding for that view, and the result is cast to ExtraBindings.
     */
    private static ExtraBindings bindToolbar(@Nullable View toolbar) {
        return toolbar != null ? (ExtraBindings) DataBindingUtil.bind(toolbar) : null;
    }

    /**
     * Only stores the reference. No view is refreshed here.
     */
    @Override
    public void setViewModel(@Nullable ItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is ignored, so any ItemViewModel is accepted under any id. A null variable
        // fails instanceof, and the method returns false without clearing the view model.
        if (variable instanceof ItemViewModel) {
            setViewModel((ItemViewModel) variable);
            return true;
        }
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
        // With no observed local fields, no change is ever reported back to the binding machinery.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
