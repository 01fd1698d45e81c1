/*
 * Data-binding class for a details screen. It maps 60 view slots from the layout and hands them to
 * the DetailsScreenBinding base. A dirty-flag bitmask records what changed. setVariable,
 * bindViewModel and onFieldChange set bits and request a rebind. executeBindings then snapshots
 * and clears the mask under the object lock. It re-registers the two Boolean observables on
 * DetailsViewModel, sets the visibility of the title text and the container from them, and finally
 * runs the included toolbar binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenvovel.ads.banner.BannerAd;

public class ContentDetailsBinding extends DetailsScreenBinding {

    /**
     * Declares one include: the view in slot 1 contains a details_toolbar layout whose binding is
     * stored at index 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the bindings array built by mapBindings; indices 0 to 4 are
     * not listed here, and index 4 is filled by the include above.
     */
    public static final SparseIntArray sViewIds;

    static {
        // 60 is the total slot count and must match the count passed to mapBindings in the first
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(1, new String[]{"details_toolbar"}, new int[]{4}, new int[]{
                LayoutIds.detailsToolbar});
        sViewIds = new SparseIntArray();
        sViewIds.put(ViewIds.coordinatorLayout, 5);
        sViewIds.put(ViewIds.gridImage6, 6);
        sViewIds.put(ViewIds.nestedScrollView, 7);
        sViewIds.put(ViewIds.cardView, 8);
        sViewIds.put(ViewIds.gridImage9, 9);
        sViewIds.put(ViewIds.progressIndicator10, 10);
        sViewIds.put(ViewIds.text11, 11);
        sViewIds.put(ViewIds.text12, 12);
        sViewIds.put(ViewIds.text13, 13);
        sViewIds.put(ViewIds.ratingBar, 14);
        sViewIds.put(ViewIds.text15, 15);
        sViewIds.put(ViewIds.text16, 16);
        sViewIds.put(ViewIds.linearLayout17, 17);
        sViewIds.put(ViewIds.text18, 18);
        sViewIds.put(ViewIds.text19, 19);
        sViewIds.put(ViewIds.text20, 20);
        sViewIds.put(ViewIds.text21, 21);
        sViewIds.put(ViewIds.readMoreText, 22);
        sViewIds.put(ViewIds.linearLayout23, 23);
        sViewIds.put(ViewIds.linearLayout24, 24);
        sViewIds.put(ViewIds.linearLayout25, 25);
        sViewIds.put(ViewIds.image26, 26);
        sViewIds.put(ViewIds.text27, 27);
        sViewIds.put(ViewIds.linearLayout28, 28);
        sViewIds.put(ViewIds.progressBar, 29);
        sViewIds.put(ViewIds.text30, 30);
        sViewIds.put(ViewIds.linearLayout31, 31);
        sViewIds.put(ViewIds.frameLayout32, 32);
        sViewIds.put(ViewIds.frameLayout33, 33);
        sViewIds.put(ViewIds.linearLayout34, 34);
        sViewIds.put(ViewIds.linearLayout35, 35);
        sViewIds.put(ViewIds.gridImage36, 36);
        sViewIds.put(ViewIds.linearLayout37, 37);
        sViewIds.put(ViewIds.gridImage38, 38);
        sViewIds.put(ViewIds.linearLayout39, 39);
        sViewIds.put(ViewIds.gridImage40, 40);
        sViewIds.put(ViewIds.linearLayout41, 41);
        sViewIds.put(ViewIds.linearLayout42, 42);
        sViewIds.put(ViewIds.gridImage43, 43);
        sViewIds.put(ViewIds.frameLayout44, 44);
        sViewIds.put(ViewIds.image45, 45);
        sViewIds.put(ViewIds.recyclerView46, 46);
        sViewIds.put(ViewIds.recyclerView47, 47);
        sViewIds.put(ViewIds.linearLayout48, 48);
        sViewIds.put(ViewIds.progressIndicator49, 49);
        sViewIds.put(ViewIds.bannerAd, 50);
        sViewIds.put(ViewIds.frameLayout51, 51);
        sViewIds.put(ViewIds.frameLayout52, 52);
        sViewIds.put(ViewIds.relativeLayout53, 53);
        sViewIds.put(ViewIds.frameLayout54, 54);
        sViewIds.put(ViewIds.frameLayout55, 55);
        sViewIds.put(ViewIds.linearLayout56, 56);
        sViewIds.put(ViewIds.relativeLayout57, 57);
        sViewIds.put(ViewIds.bannerView, 58);
        sViewIds.put(ViewIds.frameLayout59, 59);
    }

    public final LinearLayout containerLayout;
    /**
     * Bits: 0x1 state, 0x2 toolbar, 0x4 groupData, 0x8 view model, 0x10 full invalidate, and
     * 0x20–0x100 record the branch taken in executeBindings. The initial -1 sets every bit, though
     * the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ContentDetailsBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // mapBindings walks the inflated tree and fills the array that the second constructor
        // reads by index.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewIds));
    }

    public ContentDetailsBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // The 3 is the number of observed fields, matching localFieldIds 0 to 2 in onFieldChange;
        // the order of the casts decides which slot fills each base field, so it must follow the
        // base constructor.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[31], (LinearLayout) bindings[17], (LinearLayout) bindings[34], (LinearLayout) bindings[25], (LinearLayout) bindings[23]
                , (FrameLayout) bindings[54], (FrameLayout) bindings[52], (RelativeLayout) bindings[53], (AppBarLayout) bindings[1]
                , (BannerView) bindings[58], (LinearLayout) bindings[56], (FrameLayout) bindings[55], (FrameLayout) bindings[59]
                , (CardView) bindings[8], (TextView) bindings[3], (FrameLayout) bindings[44], (ConstraintLayout) bindings[0]
                , (TextView) bindings[20], (LinearLayout) bindings[42], (GridItemImageView) bindings[43], (TextView) bindings[27]
                , (LinearLayout) bindings[35], (GridItemImageView) bindings[36], (FrameLayout) bindings[33], (GridItemImageView) bindings[6]
                , (GridItemImageView) bindings[9], (NestedScrollView) bindings[7], (TextView) bindings[16], (FrameLayout) bindings[51]
                , (FrameLayout) bindings[32], (TextView) bindings[21], (TextView) bindings[11], (CoordinatorLayout) bindings[5]
                , (ImageView) bindings[45], (CircularProgressIndicator) bindings[49], (AppCompatRatingBar) bindings[14], (RecyclerView) bindings[46]
                , (LinearLayout) bindings[48], (LinearLayout) bindings[37], (GridItemImageView) bindings[38], (LinearLayout) bindings[24]
                , (ImageView) bindings[26], (LinearLayout) bindings[28], (ProgressBar) bindings[29], (CircularProgressIndicator) bindings[10]
                , (LinearLayout) bindings[39], (GridItemImageView) bindings[40], (RecyclerView) bindings[47], (LinearLayout) bindings[41]
                , (TextView) bindings[19], (TextView) bindings[12], (ReadMoreTextView) bindings[22], (TextView) bindings[30]
                , (ToolbarBinding2) bindings[4], (RelativeLayout) bindings[57], (TextView) bindings[13], (TextView) bindings[18]
                , (TextView) bindings[15], (BannerAd) bindings[50]
        );
        // Clears the tags that mapBindings used to find these views, so the markers don't stay on
        // them.
        this.appBarLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        // Registers the toolbar binding as a child of this one, so it is bound along with this
        // binding.
        setContainedBinding(this.toolbarUi);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone lies inside every mask tested in executeBindings (0x1d, 0x19, 0x1c), so
            // both visibilities are recomputed; note that it replaces the earlier bits instead of
            // OR-ing them.
            mDirtyFlags = 0x10L;
        }
        toolbarUi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any of this binding's own bits is set, or if the toolbar has its own
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarUi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the view-model variable id; any other id is reported as not handled.
        if (16 == variableId) {
            bindViewModel((DetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindViewModel(DetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 lies in both 0x19 and 0x1c, so a new view model refreshes both the title and
            // the container visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included toolbar binding observes on the same
        // lifecycle.
        this.toolbarUi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state observable and slot 2 is groupData (the slots given to
        // updateRegistration), while slot 1 routes to the toolbar; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeState((ObservableValue) object, fieldId);
            case 1:
                return onChangeDetailsToolbar((ToolbarBinding2) object, fieldId);
            case 2:
                return onChangeGroupData((ObservableValue) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeState(ObservableValue ObservableValue, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsToolbar(ToolbarBinding2 ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask tested in executeBindings includes 0x2, so in that pass a toolbar change
                // reaches only the toolbar, through executeBindingsOn.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGroupData(ObservableValue ObservableValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change made during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsViewModel viewModel = this.viewModel;
        int viewModelGroupDataVisible = 0;
        int viewModelStateVisible = 0;

        // 0x1d is the union of the two masks tested below, 0x19 and 0x1c.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableValue viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                // Moves the slot-0 observer to the current state observable, or drops it when the
                // view model or its state is null.
                updateRegistration(0, viewModelState);

                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // leaves the title GONE.
                boolean stateShown = ViewDataBinding.safeUnbox(
                        viewModelState != null ? (Boolean) viewModelState.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (stateShown) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // For example, true gives VISIBLE, while false or null gives GONE, which takes up
                // no layout space.
                viewModelStateVisible = stateShown ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableValue viewModelGroupData = null;
                if (viewModel != null) {
                    viewModelGroupData = viewModel.groupData;
                }
                // Same re-registration as for state, using slot 2, so groupData changes come back
                // through onChangeGroupData.
                updateRegistration(2, viewModelGroupData);

                boolean groupDataShown = ViewDataBinding.safeUnbox(
                        viewModelGroupData != null ? (Boolean) viewModelGroupData.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (groupDataShown) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                viewModelGroupDataVisible = groupDataShown ? View.VISIBLE : View.GONE;
            }
        }
        // A view is touched only when its bits are set; for example, a groupData-only change (0x4)
        // leaves titleText alone.
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleText.setVisibility(viewModelStateVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.containerLayout.setVisibility(viewModelGroupDataVisible);
        }
        // The toolbar's bindings run on every pass, after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbarUi);
    }
}
