/*
 * Binds a card layout to an ItemState view model and sets its image's visibility from the model's
 * state value. The first constructor collects the layout's views into a 10-slot array using
 * sViewsWithIds, and the second passes those slots to the superclass. mDirtyFlags records pending
 * work under the object lock: 0x1 when the observed state value changes, 0x2 when the view model
 * is set or changes, 0x4 after invalidateAll. executeBindings takes and clears them in one step
 * and then applies the visibility.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.seldetia.util.Outline;

public class CardViewBindingImpl extends CardViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, and invalidateAll in the constructor then narrows it to 0x4; any
     * nonzero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView imageView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardView, 2);
        sViewsWithIds.put(ViewIds.imageView, 3);
        sViewsWithIds.put(ViewIds.labelText, 4);
        sViewsWithIds.put(ViewIds.detailTextStart, 5);
        sViewsWithIds.put(ViewIds.detailTextMiddle, 6);
        sViewsWithIds.put(ViewIds.detailTextEnd, 7);
        sViewsWithIds.put(ViewIds.frameLayout, 8);
        sViewsWithIds.put(ViewIds.outline, 9);
    }

    public CardViewBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public CardViewBindingImpl(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] bindings
    ) {
        super(
                dataBindingComponent,
                view,
                2,
                (ImageView) bindings[3],
                (FrameLayout) bindings[0],
                (Outline) bindings[9],
                (FrameLayout) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (CardView) bindings[2],
                (TextView) bindings[4]
        );
        container.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings applies a visibility even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false so the caller knows
        // it was ignored.
        if (2 == variableId) {
            setViewModel((ItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemState viewModel) {
        // Registers the model as local slot 1, so its field-id-0 changes reach
        // onChangeViewModelState and set 0x2.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the state ObservableValue registered in executeBindings and slot 1
                // the view model from setViewModel; in both, only field id 0 marks anything dirty
                // and other ids return false.
                return onChangeViewModelValue((ObservableValue) object, fieldId);
            case 1 :
                return onChangeViewModelState((ItemState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelValue(ObservableValue viewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(ItemState viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Hides the image while the view model's state value is true.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemState viewModel = mViewModel;
        Boolean viewModelValueValue = null;
        boolean viewModelBoolean = false;
        ObservableValue viewModelState = null;
        int viewModelValueViewModel8 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.state;
            }
            // Re-registers slot 0 on every pass, so value changes of the current state object, or
            // of none when the model or state is null, drive the next rebind.
            updateRegistration(0, viewModelState);
            viewModelValueValue = viewModelState != null ? (Boolean) viewModelState.getValue() : null;

            // A null model, state or value unboxes to false, which keeps the image visible.
            viewModelBoolean = ViewDataBinding.safeUnbox(viewModelValueValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if(viewModelBoolean) {
                // 8 is View.GONE and 0 is View.VISIBLE, so a state value of true removes the image
                // from the layout.
                viewModelValueViewModel8 = 8;
            } else {
                viewModelValueViewModel8 = 0;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setVisibility(viewModelValueViewModel8);
        }
    }
}
