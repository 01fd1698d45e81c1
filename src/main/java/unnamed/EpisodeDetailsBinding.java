/*
 * Binds the episode details layout for data binding. sViewsWithIds assigns each view id a slot in
 * the array that mapBindings fills, and the constructor casts those slots into the typed views
 * that the base class takes. mDirtyFlags records whether a rebind is pending: invalidateAll sets
 * it and executeBindings clears it. Only variable id 2 is accepted, and it is stored as the view
 * model, while executeBindings sets no view values.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class EpisodeDetailsBinding  extends DetailsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the mapBindings array; slot 0 holds the root view and is
     * not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.firstViewId, 1);
        sViewsWithIds.put(ViewIds.secondViewId, 2);
        sViewsWithIds.put(ViewIds.thirdViewId, 3);
        sViewsWithIds.put(ViewIds.firstLottieViewId, 4);
        sViewsWithIds.put(ViewIds.firstLinearLayoutId, 5);
        sViewsWithIds.put(ViewIds.director, 6);
        sViewsWithIds.put(ViewIds.secondLinearLayoutId, 7);
        sViewsWithIds.put(ViewIds.disLike, 8);
        sViewsWithIds.put(ViewIds.firstImageViewId, 9);
        sViewsWithIds.put(ViewIds.secondLottieViewId, 10);
        sViewsWithIds.put(ViewIds.firstTextViewId, 11);
        sViewsWithIds.put(ViewIds.thirdLinearLayoutId, 12);
        sViewsWithIds.put(ViewIds.secondImageViewId, 13);
        sViewsWithIds.put(ViewIds.secondTextViewId, 14);
        sViewsWithIds.put(ViewIds.fourthLinearLayoutId, 15);
        sViewsWithIds.put(ViewIds.thirdImageViewId, 16);
        sViewsWithIds.put(ViewIds.thirdTextViewId, 17);
        sViewsWithIds.put(ViewIds.fourthImageViewId, 18);
        sViewsWithIds.put(ViewIds.innerConstraintLayoutId, 19);
        sViewsWithIds.put(ViewIds.fifthLinearLayoutId, 20);
        sViewsWithIds.put(ViewIds.fourthTextViewId, 21);
        sViewsWithIds.put(ViewIds.overview, 22);
        sViewsWithIds.put(ViewIds.readMoreTextViewId, 23);
        sViewsWithIds.put(ViewIds.fifthTextViewId, 24);
        sViewsWithIds.put(ViewIds.manualLinear, 25);
        sViewsWithIds.put(ViewIds.fifthImageViewId, 26);
        sViewsWithIds.put(ViewIds.sixthImageViewId, 27);
    }
    public final ConstraintLayout mRootView;
    /**
     * Nonzero means pending; the constructor's invalidateAll replaces this -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public EpisodeDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // 28 slots cover the root at slot 0 plus the 27 ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    public EpisodeDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        // Each index must match its id in sViewsWithIds and each cast must match the base
        // constructor's parameter order; for example, slot 19 is the inner constraint layout and
        // slot 1 is the player view.
        super(bindingComponent, view, 0, (androidx.constraintlayout.widget.ConstraintLayout) objs[19], (android.widget.ImageView) objs[16], (com.airbnb.lottie.LottieAnimationView) objs[10], (android.widget.ImageView) objs[9], (android.widget.FrameLayout) objs[8], (android.widget.ImageView) objs[18], (android.widget.ImageView) objs[27], (android.widget.ImageView) objs[13], (android.widget.ImageView) objs[26], (com.airbnb.lottie.LottieAnimationView) objs[4], (android.widget.LinearLayout) objs[15], (com.seldetia.util.CircularGradientImageView) objs[6], (android.widget.LinearLayout) objs[7], (com.google.android.material.progressindicator.CircularProgressIndicator) objs[3], (android.widget.ImageView) objs[2], (android.widget.ProgressBar) objs[25], (android.widget.LinearLayout) objs[5], (android.widget.TextView) objs[22], (com.borjabravo.readmoretextview.ReadMoreTextView) objs[23], (android.widget.TextView) objs[17], (android.widget.TextView) objs[11], (android.widget.TextView) objs[21], (android.widget.TextView) objs[14], (android.widget.LinearLayout) objs[20], (com.seldetia.ui.player.views.EasyPlexPlayerView) objs[1], (android.widget.LinearLayout) objs[12], (android.widget.TextView) objs[24]);
        this.mRootView = (ConstraintLayout) objs[0];
        this.mRootView.setTag(null);
        // Attaches this binding to the root view after its layout tag has been cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
            this.mDirtyFlags = 2L;
        }
        // Schedules executeBindings to run later rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for other ids tells the caller the variable is not handled by this
        // binding.
        if (2 == variableId) {
            setViewModel((DetailsViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(DetailsViewModel ViewModel) {
        // Only stores the value; mDirtyFlags is left unchanged and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state without writing anything to the views.
            this.mDirtyFlags = 0L;
        }
    }
}
