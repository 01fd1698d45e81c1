/*
 * Binds a details screen layout to a DetailsViewModel through Android data binding. Construction
 * maps the layout's views into an 18-slot array, hands them to BaseBinding, and calls
 * invalidateAll so the first executeBindings pass sets every view. Three observables on the model
 * report changes through onFieldChange, which sets bits in dirtyFlags; these are the loading,
 * title and empty-state values in local slots 0 to 2. setViewModel and invalidateAll set bits of
 * their own. executeBindings snapshots and clears the bits, then recomputes only the groups they
 * touch, updating the title text and three visibilities.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldetia.ui.downloadmanager.ui.customview.EmptyRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public class PlayerInfoBinding extends BaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view IDs to array slots 5 to 17; slots 0 to 4 come from the layout's binding tags,
     * which the constructor clears afterwards.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(ViewIds.dividerView, 5);

        viewIdToIndex.put(ViewIds.separatorView, 6);

        viewIdToIndex.put(ViewIds.headerLayout, 7);

        viewIdToIndex.put(ViewIds.subtitleText, 8);

        viewIdToIndex.put(ViewIds.frameContainer, 9);

        viewIdToIndex.put(ViewIds.recyclerView, 10);

        viewIdToIndex.put(ViewIds.listLayout, 11);

        viewIdToIndex.put(ViewIds.backButton, 12);

        viewIdToIndex.put(ViewIds.avatarImage, 13);

        viewIdToIndex.put(ViewIds.inputLayout, 14);

        viewIdToIndex.put(ViewIds.actionLayout, 15);

        viewIdToIndex.put(ViewIds.labelText, 16);

        viewIdToIndex.put(ViewIds.closeButton, 17);

    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark the loading, title and empty observables, 0x8 a new view model
     * and 0x10 a full invalidation. Starting at -1 sets every bit, but the constructor's
     * invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1L;

    public PlayerInfoBinding(

            DataBindingComponent bindingComponent, View root) {

        // 18 is the size of the bindings array, one slot for each index 0 to 17 read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts,

                        viewIdToIndex));
    }

    public PlayerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching local field ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                ,

                (LinearLayout) bindings[15]
                ,
                (ImageButton) bindings[12]
                ,
                (TextView) bindings[3]
                ,

                (ImageButton) bindings[17]
                ,
                (ConstraintLayout) bindings[0]
                ,

                (TextView) bindings[16]
                ,
                (LinearLayout) bindings[4]
                ,

                (LinearLayout) bindings[7]
                ,
                (View) bindings[6]
                ,
                (View) bindings[5]
                ,
                (LinearLayout) bindings[11]
                ,
                (NestedScrollView) bindings[1]
                ,
                (CircularProgressIndicator) bindings[2]
                ,
                (FrameLayout) bindings[9]
                ,
                (EmptyRecyclerView) bindings[10]
                ,
                (TextView) bindings[8]
                ,

                (CircularImageView) bindings[13]
                ,
                (TextInputLayout) bindings[14]
        );

        // Clears the binding tags that mapBindings used to find these views, then tags the root so
        // the binding can be recovered from it.
        this.container.setTag(null);

        this.rootLayout.setTag(null);

        this.loadingLayout.setTag(null);

        this.contentScrollView.setTag(null);

        this.progressIndicator.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside each group mask 0x19, 0x1a and 0x1c, so the next pass
                // recomputes the title and all three visibilities.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableValue) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableValue) object, fieldId);
            case 2 :
                return onEmptyStateChanged((ObservableValue) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(ObservableValue ObservableValue, int fieldId) {
        // Only a change reported with fieldId 0 dirties the slot and returns true; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableValue ObservableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyStateChanged(ObservableValue ObservableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel( DetailsViewModel ViewModel) {

        // Bit 0x8 lies in all three group masks, so swapping the model re-reads every observable
        // and re-registers listeners on the new ones.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Property id 2 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes arriving mid-pass set fresh bits and
        // request another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

         DetailsViewModel viewModel = this.viewModel;

        String ViewModelTitle = null;
        boolean ViewModelLoading = false;
        boolean ViewModelEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStatusTextAndroidViewViewGONEViewVISIBLEViewModelLoadingAndroidViewViewGONEViewVISIBLE = 0;
        ObservableValue ViewModelTitle0 = null;
        int  androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLoadingLayoutAndroidViewViewGONEViewVISIBLEViewModelLoadingAndroidViewViewVISIBLEViewGONE = 0;
        ObservableValue ViewModelLoading0 = null;
        int  androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyErrorLayoutAndroidViewViewGONEViewVISIBLEViewModelEmptyAndroidViewViewGONEViewVISIBLE = 0;
        ObservableValue ViewModelEmpty0 = null;

        // 0x1f is the union of all five source bits, so an empty snapshot skips the computation.
        // The group masks are loading 0x19, title 0x1a and empty 0x1c.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading0 = viewModel.nameInputVisible;
                }
                // Registering even a null observable replaces any earlier listener in slot 0, so a
                // model without this observable stops driving this binding.
                updateRegistration(0, ViewModelLoading0);

                // read safeUnbox(viewModel.loading.getValue())
                ViewModelLoading = safeUnbox(ViewModelLoading0 != null ? (Boolean) ViewModelLoading0.getValue() : null);
                if(ViewModelLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read safeUnbox(viewModel.loading.getValue())? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStatusTextAndroidViewViewGONEViewVISIBLEViewModelLoadingAndroidViewViewGONEViewVISIBLE = ((ViewModelLoading) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewModelLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read safeUnbox(viewModel.loading.getValue())? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLoadingLayoutAndroidViewViewGONEViewVISIBLEViewModelLoadingAndroidViewViewVISIBLEViewGONE = ((ViewModelLoading) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle0 = viewModel.title;
                }
                updateRegistration(1, ViewModelTitle0);

                // A null observable or null value leaves ViewModelTitle null, and that null is
                // passed on to setText as is.
                if (ViewModelTitle0 != null) {
                    // read viewModel.title.getValue()
                    ViewModelTitle = (String) ViewModelTitle0.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    ViewModelEmpty0 = viewModel.profilesLoaded;
                }
                updateRegistration(2, ViewModelEmpty0);

                // read safeUnbox(viewModel.empty.getValue())
                ViewModelEmpty = safeUnbox(ViewModelEmpty0 != null ? (Boolean) ViewModelEmpty0.getValue() : null);
                if(ViewModelEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read safeUnbox(viewModel.empty.getValue())? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyErrorLayoutAndroidViewViewGONEViewVISIBLEViewModelEmptyAndroidViewViewGONEViewVISIBLE = ((ViewModelEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only when the title group was dirty, so unrelated changes leave the text
            // untouched.
            TextViewBindingAdapter.setText(this.container, ViewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two visibilities are opposites: loading true shows loadingLayout and hides
            // contentScrollView, and false does the reverse.
            this.loadingLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingStatusTextAndroidViewViewGONEViewVISIBLEViewModelLoadingAndroidViewViewGONEViewVISIBLE);
            this.contentScrollView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLoadingLayoutAndroidViewViewGONEViewVISIBLEViewModelLoadingAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyErrorLayoutAndroidViewViewGONEViewVISIBLEViewModelEmptyAndroidViewViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is recognised; returning false for other ids tells the caller this binding has
        // no such variable.
        if (2 == variableId) {
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
