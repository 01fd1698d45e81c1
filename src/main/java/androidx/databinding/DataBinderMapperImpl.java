/*
 * Turns an inflated layout id into its binding object by comparing the id against a fixed set of
 * LayoutIds constants, and answers the mapper's other queries with fixed results. DataBindingUtil
 * calls getDataBinder with a single root view. The array form, the BR-id lookup and the tag lookup
 * give back null or 0, except for the one tag that is mapped. No state is kept, so every call
 * builds a fresh binding around the view it is given.
 */
package androidx.databinding;

import android.view.View;

import unnamed.BaseActivityBinding;
import unnamed.ActivityEditProfileBinding;
import unnamed.ActivityPaymentDetailsBinding;
import unnamed.ActivityUserRequestsBinding;
import unnamed.CreditPackagesBinding;
import unnamed.CreditTransactionsBinding;
import unnamed.PasswordForgetBinding;
import unnamed.PhoneAuthBinding;
import unnamed.PlayerInfoBinding;
import unnamed.ProgressViewBinding;
import unnamed.RegisterActivityBinding;
import unnamed.ScanLoginCodeBinding;
import unnamed.SettingsDataBinding;
import unnamed.SettingsToolbarBinding;
import unnamed.SuccessBinding;
import unnamed.ConfigurationBinding;
import unnamed.FragmentDiscoverBinding;
import unnamed.FragmentListBinding;
import unnamed.ItemWatchHistoryBinding;
import unnamed.LayoutIds;
import unnamed.NetworksBinding;
import unnamed.GenresBinding;
import unnamed.UpcomingTitlesBinding;
import unnamed.EpisodePageBinding;
import unnamed.TrailerBinding;
import unnamed.FragmentReelsBinding;
import unnamed.BaseScreenBindingImpl;
import unnamed.FragmentStreamingBindingImpl;
import unnamed.ItemReelBindingImpl;
import unnamed.ItemCardBinding2Impl;
import unnamed.ItemListBindingImpl;
import unnamed.MainToolbarBindingImpl;
import unnamed.GridItemBinding2Impl;
import unnamed.MediaItemBinding;

/**
 * The app's binding mapper, which the data-binding compiler generates (nothing runs it here):
 * DataBindingUtil looks this class up and asks it for the binding of each layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Tests the constants from top to bottom and returns on the first equal one, so if two
     * constants ever shared a value the earlier branch would win. The pairing goes by constant,
     * not by similar names: an id equal to LayoutIds.paymentStripe yields a ProgressViewBinding,
     * and LayoutIds.activityUserProfiles yields a PlayerInfoBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The component and root view go straight to the constructor; nothing here checks that the
        // view was inflated from the matching layout.
        if (layoutId == LayoutIds.baseActivity) return new BaseActivityBinding(component, view);
        if (layoutId == LayoutIds.activityConfiguration) return new ConfigurationBinding(component, view);
        if (layoutId == LayoutIds.passwordForget) return new PasswordForgetBinding(component, view);
        if (layoutId == LayoutIds.scanLoginCode) return new ScanLoginCodeBinding(component, view);
        if (layoutId == LayoutIds.paymentDetails) return new ActivityPaymentDetailsBinding(component, view);
        if (layoutId == LayoutIds.activity_registration_success) return new SuccessBinding(component, view);
        if (layoutId == LayoutIds.phoneAuth) return new PhoneAuthBinding(component, view);
        if (layoutId == LayoutIds.activityCreditPackages) return new CreditPackagesBinding(component, view);
        if (layoutId == LayoutIds.activityCreditTransactions) return new CreditTransactionsBinding(component, view);
        if (layoutId == LayoutIds.activityEditProfile) return new ActivityEditProfileBinding(component, view);
        if (layoutId == LayoutIds.activityUserProfiles) return new PlayerInfoBinding(component, view);
        if (layoutId == LayoutIds.activity_register) return new RegisterActivityBinding(component, view);
        if (layoutId == LayoutIds.paymentStripe) return new ProgressViewBinding(component, view);
        // An id equal to LayoutIds.fragmentAccount yields SettingsDataBinding, another case where
        // the binding class cannot be guessed from the constant's name.
        if (layoutId == LayoutIds.fragmentAccount) return new SettingsDataBinding(component, view);
        if (layoutId == LayoutIds.settingsToolbar) return new SettingsToolbarBinding(component, view);
        if (layoutId == LayoutIds.activity_user_requests) return new ActivityUserRequestsBinding(component, view);
        if (layoutId == LayoutIds.fragment_discover) return new FragmentDiscoverBinding(component, view);
        if (layoutId == LayoutIds.fragmentList) return new FragmentListBinding(component, view);
        if (layoutId == LayoutIds.fragmentNetworks) return new NetworksBinding(component, view);
        if (layoutId == LayoutIds.genresLayout) return new GenresBinding(component, view);
        if (layoutId == LayoutIds.itemWatchHistory) return new ItemWatchHistoryBinding(component, view);
        if (layoutId == LayoutIds.upcoming_titles) return new UpcomingTitlesBinding(component, view);
        if (layoutId == LayoutIds.trailerPreview) return new TrailerBinding(component, view);
        if (layoutId == LayoutIds.activityEpisodeDetails) return new EpisodePageBinding(component, view);
        if (layoutId == LayoutIds.fragmentReels) return new FragmentReelsBinding(component, view);
        if (layoutId == LayoutIds.fragment_streaming) return new FragmentStreamingBindingImpl(component, view);
        // LayoutIds.fragmentLiveTv yields BaseScreenBindingImpl, not a class named after live TV.
        if (layoutId == LayoutIds.fragmentLiveTv) return new BaseScreenBindingImpl(component, view);
        if (layoutId == LayoutIds.main_toolbar) return new MainToolbarBindingImpl(component, view);
        if (layoutId == LayoutIds.item_reel) return new ItemReelBindingImpl(component, view);
        if (layoutId == LayoutIds.item_list) return new ItemListBindingImpl(component, view);
        if (layoutId == LayoutIds.itemCard) return new ItemCardBinding2Impl(component, view);
        if (layoutId == LayoutIds.gridItem) return new GridItemBinding2Impl(component, view);
        if (layoutId == LayoutIds.featuredItem) return new MediaItemBinding(component, view);
        // Any id not listed above ends here with null, and the caller must handle that.
        return null;
    }

    /**
     * Serves layouts whose content spans several root views; no layout is handled that way, so the
     * result is always null whatever the array holds.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Calls equals on the literal, so a null tag falls through to 0 instead of throwing. Only
        // the main_toolbar tag with its _0 suffix maps back to an id; every other tag returns 0.
        if ("layout/main_toolbar_0".equals(tag)) return LayoutIds.main_toolbar;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Every BR id, known or not, maps to null, so no id gets a readable name from this mapper.
        return null;
    }
}
