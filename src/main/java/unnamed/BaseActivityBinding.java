/*
 * Binds the main screen layout, keeping its content area, banner slots and bottom navigation. Its
 * one live binding sets the banner row's visibility from the view model's bannerVisible flag. Each
 * change sets a bit in mDirtyFlags and requests a rebind; executeBindings then clears the flags,
 * registers the observable flag again and applies the visibility. All reads and writes of the
 * flags are synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of the base_activity layout: the main screen's container, bottom navigation and banner slots. */
public class BaseActivityBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills; the constructor
     * casts slots by these same numbers, so the two must stay in step.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.contentLayout, 1);
        sViewsWithIds.put(ViewIds.fragmentContainer, 2);
        sViewsWithIds.put(ViewIds.bannerLayout, 3);
        sViewsWithIds.put(ViewIds.zenvovelBannerContainer, 4);
        sViewsWithIds.put(ViewIds.adBannerContainer, 5);
        sViewsWithIds.put(ViewIds.appodealBannerContainer, 6);
        sViewsWithIds.put(ViewIds.unityBannerContainer, 7);
        sViewsWithIds.put(ViewIds.ironsourceBannerContainer, 8);
        sViewsWithIds.put(ViewIds.vungleBannerContainer, 9);
        sViewsWithIds.put(ViewIds.applovinBannerContainer, 10);
        sViewsWithIds.put(ViewIds.customBannerContainer, 11);
        sViewsWithIds.put(ViewIds.bottomNavigation, 12);
    }

    public final FrameLayout contentLayout;
    public final LinearLayout bannerLayout;
    public final FrameLayout zenvovelBannerContainer;
    public final FrameLayout adBannerContainer;
    public final FrameLayout appodealBannerContainer;
    public final FrameLayout unityBannerContainer;
    public final FrameLayout ironsourceBannerContainer;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout applovinBannerContainer;
    public final FrameLayout customBannerContainer;
    public final BottomNavigationView bottomNavigation;
    public DetailsViewModel mViewModel;
    // Dirty flags: 0x1 viewModel.bannerVisible, 0x2 viewModel, 0x4 invalidate all.
    public long mDirtyFlags = -1L;

    public BaseActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indexes 0 to 12, the range used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public BaseActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the bannerVisible flag, registered as id 0 in
        // executeBindings.
        super(bindingComponent, root, 1);
        contentLayout = (FrameLayout) bindings[1];
        bannerLayout = (LinearLayout) bindings[3];
        zenvovelBannerContainer = (FrameLayout) bindings[4];
        adBannerContainer = (FrameLayout) bindings[5];
        appodealBannerContainer = (FrameLayout) bindings[6];
        unityBannerContainer = (FrameLayout) bindings[7];
        ironsourceBannerContainer = (FrameLayout) bindings[8];
        vungleBannerContainer = (FrameLayout) bindings[9];
        applovinBannerContainer = (FrameLayout) bindings[10];
        customBannerContainer = (FrameLayout) bindings[11];
        bottomNavigation = (BottomNavigationView) bindings[12];
        setRootTag(root);
        // Marks everything dirty so that the first rebind applies the banner visibility.
        invalidateAll();
    }

    public void setViewModel(@Nullable DetailsViewModel viewModel) {
        mViewModel = viewModel;
        // Only the view-model bit is set, and the rebind then reads bannerVisible from the new
        // model.
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(0);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any value that is not a DetailsViewModel, null included, is rejected with false.
        if (variable instanceof DetailsViewModel) { setViewModel((DetailsViewModel) variable); return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bannerVisible observable, triggers a rebind; other ids are
        // ignored.
        if (localFieldId != 0) return false;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before reading, so a change that arrives during binding sets a bit
        // again and schedules another pass.
        synchronized (this) { mDirtyFlags = 0; }
        ObservableBoolean visible = mViewModel == null ? null : mViewModel.bannerVisible;
        // Registering the flag as local field 0 makes later changes to it reach onFieldChange.
        updateRegistration(0, visible);
        // A null view model or a false flag hides the banner row with GONE, which frees its space;
        // only true shows it.
        bannerLayout.setVisibility(visible != null && visible.get() ? View.VISIBLE : View.GONE);
    }
}
