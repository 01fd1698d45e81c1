/*
 * Data binding for the payment options layout: 23 views are collected into the bindings array and
 * handed to PaymentOptionsBinding. Only the view model's visibilityState observable is bound; it
 * switches actionButton and actionLayout between VISIBLE and GONE. mDirtyFlags records what
 * changed: bit 1 for visibilityState, 2 for a new view model, 4 for invalidateAll. executeBindings
 * takes and clears the flags under the lock, then applies visibility when any of the three bits is
 * set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class PaymentOptionsBindingImpl extends PaymentOptionsBinding {
    /**
     * No included layouts, so mapBindings only fills slots from tags and the id table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 22 of the bindings array; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set; the constructor's invalidateAll replaces this with 4.
     */
    public long mDirtyFlags = -1;

    public PaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the bindings array size, matching indexes 0 to 22 read by the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public PaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (ImageButton) bindings[5],
                (ImageButton) bindings[10],
                (TextView) bindings[21],
                (ImageButton) bindings[2],
                (ImageButton) bindings[7],
                (FrameLayout) bindings[0],
                (EditText) bindings[9],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[1],
                (TextView) bindings[14],
                (LinearLayout) bindings[13],
                (CircularProgressIndicator) bindings[11],
                (RecyclerView) bindings[22],
                (RecyclerView) bindings[18],
                (RecyclerView) bindings[20],
                (NestedScrollView) bindings[12],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[4],
                (TextView) bindings[17],
                (TextView) bindings[6],
                (TextView) bindings[16],
                (Toolbar) bindings[3]);
        // Clears the tags on the three views that carry binding state.
        actionButton.setTag(null);
        rootLayout.setTag(null);
        actionLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other bits. The value 4 still passes the & 7 test
            // in executeBindings, so visibility is recomputed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; any other id returns false and is
        // ignored.
        if (2 == variableId) {
            setViewModel((PaymentOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the visibilityState registration made in executeBindings; other ids are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityState((ObservableValue) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibilityState(ObservableValue viewModelVisibilityState, int fieldId) {
        // Only a whole-value change (field id 0) marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(PaymentOptionsViewModel viewModel) {
        // The field is set before the flag, so a rebind that reads the flag also sees the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bindingVisibilityGone = 0;
        Boolean visibilityStateValue = null;
        boolean visibilityStateGet = false;
        ObservableValue visibilityState = null;
        PaymentOptionsViewModel viewModel = this.viewModel;

        // 7 covers bits 1, 2 and 4, so any recorded change reaches this branch.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                visibilityState = viewModel.visibilityState;
            }
            // Registering null when there is no view model drops any earlier listener.
            updateRegistration(0, visibilityState);

            if (visibilityState != null) {
                visibilityStateValue = (Boolean) visibilityState.getValue();
            }
            // safeUnbox turns null into false, so a missing view model or value hides both views.
            visibilityStateGet = ViewDataBinding.safeUnbox(visibilityStateValue);
            if((dirtyFlags & 7L) != 0) {
                if(visibilityStateGet) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            bindingVisibilityGone = (visibilityStateGet ? View.VISIBLE : View.GONE);
        }
        // Both views always get the same visibility.
        if ((dirtyFlags & 7L) != 0) {
            this.actionButton.setVisibility(bindingVisibilityGone);
            this.actionLayout.setVisibility(bindingVisibilityGone);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds5.toolbar, 3);
        sViewsWithIds.put(ViewIds5.headerLayout, 4);
        sViewsWithIds.put(ViewIds5.headerStartButton, 5);
        sViewsWithIds.put(ViewIds5.headerTitle, 6);
        sViewsWithIds.put(ViewIds5.headerEndButton, 7);
        sViewsWithIds.put(ViewIds5.inputLayout, 8);
        sViewsWithIds.put(ViewIds5.inputField, 9);
        sViewsWithIds.put(ViewIds5.inputButton, 10);
        sViewsWithIds.put(ViewIds5.progressIndicator, 11);
        sViewsWithIds.put(ViewIds5.scrollView, 12);
        sViewsWithIds.put(ViewIds5.sectionLayout, 13);
        sViewsWithIds.put(ViewIds5.sectionTitle, 14);
        sViewsWithIds.put(ViewIds5.listLayout, 15);
        sViewsWithIds.put(ViewIds5.listTitle, 16);
        sViewsWithIds.put(ViewIds5.listSubtitle, 17);
        sViewsWithIds.put(ViewIds5.optionsList, 18);
        sViewsWithIds.put(ViewIds5.extraLayout, 19);
        sViewsWithIds.put(ViewIds5.extraList, 20);
        sViewsWithIds.put(ViewIds5.footerText, 21);
        sViewsWithIds.put(ViewIds5.footerList, 22);
    }

}
