/*
 * Data binding for a details screen whose layout maps 57 views, one of them an included toolbar
 * binding. The constructor maps the views into slots, hands them to the base class and invalidates
 * everything. setViewModel and observed changes OR bits into mDirtyFlags under this object's lock
 * and request a rebind. executeBindings then takes and clears those bits; when the view model or
 * its isPlaying value changed, it shows mContainer for true and removes it otherwise. The toolbar
 * keeps its own flags and is rebound, invalidated and given the lifecycle owner alongside this
 * binding.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenvovel.ads.banner.BannerAd;

public class DetailBinding extends AnimeDetailsBinding  {

    /**
     * There are 57 slots in all. The view in slot 1 contains the included details_toolbar layout,
     * whose binding lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 4 to 56 for views found by id. Slots 0 to 3 (root, app bar,
     * container, toolbar) are not listed here and come from binding tags and the include.
     */
    public static final SparseIntArray sViewIdMap;
    public final LinearLayout mContainer;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(57);
        INCLUDES.setIncludes(1
                , new String[]{"details_toolbar"}
                , new int[]{3}
                , new int[]{LayoutIds.details_toolbar});
        sViewIdMap = new  SparseIntArray();
        sViewIdMap.put(ViewIds.coordinatorLayout4, 4);
        sViewIdMap.put(ViewIds.gridItemImageView5, 5);
        sViewIdMap.put(ViewIds.scrollView6, 6);
        sViewIdMap.put(ViewIds.cardView7, 7);
        sViewIdMap.put(ViewIds.imageView8, 8);
        sViewIdMap.put(ViewIds.linearLayout9, 9);
        sViewIdMap.put(ViewIds.linearLayout10, 10);
        sViewIdMap.put(ViewIds.textView11, 11);
        sViewIdMap.put(ViewIds.linearLayout12, 12);
        sViewIdMap.put(ViewIds.progressBar13, 13);
        sViewIdMap.put(ViewIds.textView14, 14);
        sViewIdMap.put(ViewIds.textView15, 15);
        sViewIdMap.put(ViewIds.textView16, 16);
        sViewIdMap.put(ViewIds.textView17, 17);
        sViewIdMap.put(ViewIds.ratingBar18, 18);
        sViewIdMap.put(ViewIds.textView19, 19);
        sViewIdMap.put(ViewIds.textView20, 20);
        sViewIdMap.put(ViewIds.textView21, 21);
        sViewIdMap.put(ViewIds.textView22, 22);
        sViewIdMap.put(ViewIds.textView23, 23);
        sViewIdMap.put(ViewIds.textView24, 24);
        sViewIdMap.put(ViewIds.linearLayout25, 25);
        sViewIdMap.put(ViewIds.textView26, 26);
        sViewIdMap.put(ViewIds.textView27, 27);
        sViewIdMap.put(ViewIds.textView28, 28);
        sViewIdMap.put(ViewIds.linearLayout29, 29);
        sViewIdMap.put(ViewIds.frameLayout30, 30);
        sViewIdMap.put(ViewIds.frameLayout31, 31);
        sViewIdMap.put(ViewIds.linearLayout32, 32);
        sViewIdMap.put(ViewIds.linearLayout33, 33);
        sViewIdMap.put(ViewIds.imageView34, 34);
        sViewIdMap.put(ViewIds.linearLayout35, 35);
        sViewIdMap.put(ViewIds.imageView36, 36);
        sViewIdMap.put(ViewIds.linearLayout37, 37);
        sViewIdMap.put(ViewIds.frameLayout38, 38);
        sViewIdMap.put(ViewIds.imageView39, 39);
        sViewIdMap.put(ViewIds.textView40, 40);
        sViewIdMap.put(ViewIds.linearLayout41, 41);
        sViewIdMap.put(ViewIds.imageView42, 42);
        sViewIdMap.put(ViewIds.recyclerView43, 43);
        sViewIdMap.put(ViewIds.recyclerView44, 44);
        sViewIdMap.put(ViewIds.linearLayout45, 45);
        sViewIdMap.put(ViewIds.textView46, 46);
        sViewIdMap.put(ViewIds.recyclerView47, 47);
        sViewIdMap.put(ViewIds.progressIndicator48, 48);
        sViewIdMap.put(ViewIds.bannerAd49, 49);
        sViewIdMap.put(ViewIds.frameLayout50, 50);
        sViewIdMap.put(ViewIds.frameLayout51, 51);
        sViewIdMap.put(ViewIds.linearLayout52, 52);
        sViewIdMap.put(ViewIds.relativeLayout53, 53);
        sViewIdMap.put(ViewIds.frameLayout54, 54);
        sViewIdMap.put(ViewIds.bannerView55, 55);
        sViewIdMap.put(ViewIds.frameLayout56, 56);
    }

    // Dirty flags: 0x1 toolbar, 0x2 viewModel.isPlaying, 0x4 viewModel, 0x8 invalidate all.
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into the 57-slot array using INCLUDES and sViewIdMap, then
     * delegates to the array constructor.
     */
    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, INCLUDES, sViewIdMap));
    }

    /**
     * Each slot is cast to the type the base constructor expects, so a layout with another view
     * type in a slot fails here with ClassCastException. The 2 passed to super matches the two
     * observed local fields that onFieldChange routes: 0 for the toolbar and 1 for
     * viewModel.isPlaying.
     */
    public DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[32]
                , (FrameLayout) bindings[54]
                , (FrameLayout) bindings[51]
                , (AppBarLayout) bindings[1]
                , (BannerView) bindings[55]
                , (LinearLayout) bindings[52]
                , (FrameLayout) bindings[56]
                , (CardView) bindings[7]
                , (TextView) bindings[40]
                , (FrameLayout) bindings[38]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[22]
                , (LinearLayout) bindings[41]
                , (ImageView) bindings[42]
                , (FrameLayout) bindings[31]
                , (GridItemImageView) bindings[5]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[24]
                , (FrameLayout) bindings[50]
                , (FrameLayout) bindings[30]
                , (TextView) bindings[23]
                , (TextView) bindings[16]
                , (TextView) bindings[21]
                , (TextView) bindings[27]
                , (ImageView) bindings[39]
                , (CircularProgressIndicator) bindings[48]
                , (AppCompatRatingBar) bindings[18]
                , (RecyclerView) bindings[43]
                , (RecyclerView) bindings[47]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[33]
                , (ImageView) bindings[34]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (ProgressBar) bindings[13]
                , (LinearLayout) bindings[35]
                , (ImageView) bindings[36]
                , (RecyclerView) bindings[44]
                , (ScrollView) bindings[6]
                , (TextView) bindings[46]
                , (CoordinatorLayout) bindings[4]
                , (TextView) bindings[28]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[37]
                , (TextView) bindings[14]
                , (ToolbarBinding2) bindings[3]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[53]
                , (TextView) bindings[17]
                , (TextView) bindings[26]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (BannerAd) bindings[49]
        );
        this.appBarLayout.setTag(null);

        this.rootLayout.setTag(null);
        this.mContainer = (LinearLayout) bindings[2];
        this.mContainer.setTag(null);
        // Links the included toolbar binding to this one before the first invalidate.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with the invalidate-all bit and schedules a
        // first full bind. The container's visibility is therefore set even before a view model
        // arrives, and with no model it becomes GONE.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so earlier bits are replaced by 0x8 alone. 0x8 falls inside the
     * mask of 14 in executeBindings, so the next pass re-reads isPlaying.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the included toolbar has changes not yet executed. Only the
     * flag read is locked; the toolbar is checked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 16 is handled, by casting to DetailsViewModel, and a value of another type
     * under that id throws ClassCastException. Every other id returns false, so the caller knows
     * the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets 0x4 under the lock, notifies property 16 and requests a rebind. The
     * model is only read in executeBindings, so a null model leads to GONE on the next pass.
     */
    @Override
    public void setViewModel(DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Copying and zeroing the flags inside the lock means a change that arrives while binding runs
     * sets fresh bits and gets its own pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailsViewModel viewModel = this.mViewModel;
        ObservableValue viewModelIsPlayingObservable = null;
        boolean viewModelIsPlaying = false;
        int viewModelIsPlayingViewVISIBLEViewGONE = 0;

        // 14 is 0x2 | 0x4 | 0x8, so an isPlaying, view model or invalidate-all change updates the
        // visibility. A toolbar-only change skips it: flags 0x1 give 1 & 14 = 0, and mContainer is
        // untouched.
        long maskedFlags = dirtyFlags & 14L;
        if (maskedFlags != 0) {

            if (viewModel != null) {
                viewModelIsPlayingObservable = viewModel.isPlaying;
            }
            // This call is also made with null when there is no model, so slot 1 follows whatever
            // observable the current model has, or none.
            updateRegistration(1, viewModelIsPlayingObservable);

            if (viewModelIsPlayingObservable != null) {
                // safeUnbox turns a null Boolean into false, so a missing model, observable or
                // value all hide the container.
                viewModelIsPlaying = ViewDataBinding.safeUnbox((Boolean) viewModelIsPlayingObservable.getValue());
            }
            if((dirtyFlags & 14L) != 0) {
                if(viewModelIsPlaying) {
                    dirtyFlags |= 32L;
                }
                else {
                    dirtyFlags |= 16L;
                }
            }

            // true gives View.VISIBLE. false gives View.GONE, which takes the container out of
            // layout instead of just hiding it.
            viewModelIsPlayingViewVISIBLEViewGONE = ((viewModelIsPlaying) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 14L) != 0) {
            this.mContainer.setVisibility(viewModelIsPlayingViewVISIBLEViewGONE);
        }
        // Runs the toolbar's own pending bindings in the same pass, independent of this binding's
        // mask.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    /**
     * Only fieldId 0, a change of the whole observed value, sets 0x2 and returns true so that a
     * rebind follows. Any other field id returns false.
     */
    public final boolean onChangeViewModelIsPlaying(ObservableValue viewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by the local field id used at registration: 0 is the toolbar, 1 is
     * viewModel.isPlaying. Any other id returns false with no flag set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelIsPlaying((ObservableValue) object, fieldId);
        }
        return onChangeToolbar((ToolbarBinding2) object, fieldId);
    }

    public final boolean onChangeToolbar(ToolbarBinding2 toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner to the included toolbar so that its observations follow this
     * binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
