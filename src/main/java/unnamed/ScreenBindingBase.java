/*
 * Gives subclasses typed, final references to the home layout's views so callers reach them
 * without casts or repeated lookups. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding, then stores each view. The class is abstract, so the
 * binding-lifecycle methods are left to the subclass. Nothing here looks views up or checks them,
 * so a null passed in stays null in its field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.paypal.checkout.paymentbutton.PayPalButton;

/**
 * Holds the views of the home screen layout whose binding ScreenBinding generates (its root frame,
 * action cards, categories, notices, tips and the PayPal button). Every view field is final and set
 * once here; ScreenBinding passes the views in exactly this parameter order. No variables.
 */
public abstract class ScreenBindingBase extends ViewDataBinding {

    public final ImageButton homeLocale;

    public final FrameLayout homeActionsHelpCard;

    /**
     * A Material CircularProgressIndicator, unlike homeActionsLanguagesProgress, which is a
     * platform ProgressBar.
     */
    public final CircularProgressIndicator homeActionsBookmarksIndicator;

    /**
     * Typed as a plain View, so visibility and layout calls work directly but anything specific to
     * its real class needs a cast.
     */
    public final View homeActionsBookmarksLoading;

    public final CardView homeNoticeHolder;

    public final TextView homeNoticeTitle;

    public final LinearLayout homeAdsLayout;

    public final TextView homeAdsButton;

    public final TextView homeActionsConfig;

    /**
     * The PayPal SDK's payment button; this binding only holds the reference.
     */
    public final PayPalButton homeBrought;

    public final CardView homeSwitchLayout;

    public final LinearLayout homeActionsHolder;

    public final LinearLayout homeTips;

    public final TextView homeCategoriesFeatured;

    public final TextView homeTipsCard;

    public final TextView homeCategoriesHolder;

    public final TextView homeCategoriesTitle;

    public final CardView homeNotice;

    public final TextView homeActionsHolderPrimary;

    /**
     * Separate from _root, which ViewDataBinding keeps and returns from getRoot().
     */
    public final FrameLayout rootLayout;

    public final LinearLayout homeActions;

    public final TextView homeActionsLanguagesSubtitle;

    public final LinearLayout homeActionsLanguagesHolder;

    public final ProgressBar homeActionsLanguagesProgress;

    public final LinearLayout homeActionsLanguages;

    public final TextView homeActionsBookmarks;

    /**
     * A NestedScrollView; besides the RecyclerView homeAds it is the only scrolling container
     * among these fields.
     */
    public final NestedScrollView homeActionsAccount;

    public final FrameLayout homeActionsSearch;

    public final FrameLayout homeActionsSupport;

    public final CardView homeChapters;

    /**
     * A RecyclerView shows nothing until an adapter and a layout manager are set on it.
     */
    public final RecyclerView homeAds;

    public final CardView homeHeaderCard;

    public final TextView homeHeaderTitle;

    public final CardView homeHeader;

    public final CardView homeSwitch;

    /**
     * Parameters are positional: eleven are TextView, seven CardView, six LinearLayout and four
     * FrameLayout, so swapping two of one type still compiles yet binds the wrong view. Adding a
     * view means extending the field, parameter and assignment lists together and updating every
     * caller.
     */
    public ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton homeLocale
            , FrameLayout homeActionsHelpCard
            , CircularProgressIndicator homeActionsBookmarksIndicator
            , View homeActionsBookmarksLoading
            , CardView homeNoticeHolder
            , TextView homeNoticeTitle
            , LinearLayout homeAdsLayout
            , TextView homeAdsButton
            , TextView homeActionsConfig
            , PayPalButton homeBrought
            , CardView homeSwitchLayout
            , LinearLayout homeActionsHolder
            , LinearLayout homeTips
            , TextView homeCategoriesFeatured
            , TextView homeTipsCard
            , TextView homeCategoriesHolder
            , TextView homeCategoriesTitle
            , CardView homeNotice
            , TextView homeActionsHolderPrimary
            , FrameLayout rootLayout
            , LinearLayout homeActions
            , TextView homeActionsLanguagesSubtitle
            , LinearLayout homeActionsLanguagesHolder
            , ProgressBar homeActionsLanguagesProgress
            , LinearLayout homeActionsLanguages
            , TextView homeActionsBookmarks
            , NestedScrollView homeActionsAccount
            , FrameLayout homeActionsSearch
            , FrameLayout homeActionsSupport
            , CardView homeChapters
            , RecyclerView homeAds
            , CardView homeHeaderCard
            , TextView homeHeaderTitle
            , CardView homeHeader
            , CardView homeSwitch
    ) {
        // ViewDataBinding's constructor must run first; _localFieldCount sets how many observable
        // fields the base tracks for onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignment with no lookup or null check; each field keeps exactly the reference
        // the subclass passed.
        this.homeLocale = homeLocale;
        this.homeActionsHelpCard = homeActionsHelpCard;
        this.homeActionsBookmarksIndicator = homeActionsBookmarksIndicator;
        this.homeActionsBookmarksLoading = homeActionsBookmarksLoading;
        this.homeNoticeHolder = homeNoticeHolder;
        this.homeNoticeTitle = homeNoticeTitle;
        this.homeAdsLayout = homeAdsLayout;
        this.homeAdsButton = homeAdsButton;
        this.homeActionsConfig = homeActionsConfig;
        this.homeBrought = homeBrought;
        this.homeSwitchLayout = homeSwitchLayout;
        this.homeActionsHolder = homeActionsHolder;
        this.homeTips = homeTips;
        this.homeCategoriesFeatured = homeCategoriesFeatured;
        this.homeTipsCard = homeTipsCard;
        this.homeCategoriesHolder = homeCategoriesHolder;
        this.homeCategoriesTitle = homeCategoriesTitle;
        this.homeNotice = homeNotice;
        this.homeActionsHolderPrimary = homeActionsHolderPrimary;
        this.rootLayout = rootLayout;
        this.homeActions = homeActions;
        this.homeActionsLanguagesSubtitle = homeActionsLanguagesSubtitle;
        this.homeActionsLanguagesHolder = homeActionsLanguagesHolder;
        this.homeActionsLanguagesProgress = homeActionsLanguagesProgress;
        this.homeActionsLanguages = homeActionsLanguages;
        this.homeActionsBookmarks = homeActionsBookmarks;
        this.homeActionsAccount = homeActionsAccount;
        this.homeActionsSearch = homeActionsSearch;
        this.homeActionsSupport = homeActionsSupport;
        this.homeChapters = homeChapters;
        this.homeAds = homeAds;
        this.homeHeaderCard = homeHeaderCard;
        this.homeHeaderTitle = homeHeaderTitle;
        this.homeHeader = homeHeader;
        this.homeSwitch = homeSwitch;
    }
}
