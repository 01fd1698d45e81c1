/*
 * Holds fifty-eight views of the serie details screen and one nested toolbar binding as final
 * public fields, all received already resolved through one long constructor and stored unchanged;
 * this class performs no view lookups of its own. Two mutable variables, presenter and uiState,
 * sit beside the views, and the two abstract bind methods are the hooks through which a subclass
 * takes new values for them.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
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
import androidx.recyclerview.widget.RecyclerView;
import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenvovel.ads.banner.BannerAd;

/**
 * Views of the serie details layout, for its binding DetailBinding2: the views in the order the
 * binding passes them (the order of SerieDetailsBinding), the included toolbar binding, and the
 * two variables, the presenter state and the view model's ui state.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    /**
     * The numbered names are positional only: linearLayout1 to linearLayout14, frameLayout1 to
     * frameLayout7, textView1 to textView15 and imageView1 to imageView6 each count up in
     * constructor order, so a field's number gives its place among arguments of its type and says
     * nothing else about the view.
     */
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final AppBarLayout appBar;
    /**
     * One of two ad containers from different ad libraries; the other, bannerAdView, is the last
     * field, and this class only holds both references.
     */
    public final BannerView adView;
    public final LinearLayout linearLayout5;
    public final FrameLayout frameLayout3;
    public final CardView toolbarChromecastButtonContainer;
    public final TextView textView1;
    public final FrameLayout frameLayout4;
    public final ConstraintLayout contentLayout;
    public final TextView textView2;
    public final LinearLayout linearLayout6;
    public final ImageView imageView1;
    public final LinearLayout linearLayout7;
    public final ImageView imageView2;
    public final FrameLayout frameLayout5;
    public final GridItemImageView gridItemImageView;
    public final ImageView imageView3;
    public final LinearLayout linearLayout8;
    public final TextView textView3;
    public final FrameLayout frameLayout6;
    public final FrameLayout frameLayout7;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final ImageView imageView4;
    /**
     * Two progress views of different widget types are kept, progressCircularIndic here and
     * progressbar further down; this class shows or hides neither.
     */
    public final CircularProgressIndicator progressCircularIndic;
    public final AppCompatRatingBar ratingBar;
    /**
     * recyclerView1, recyclerView2 and recyclerView3 are bare references; this class sets no
     * adapter or layout manager on any of them.
     */
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final ImageView imageView5;
    public final LinearLayout linearLayout11;
    public final TextView textView8;
    public final ProgressBar progressbar;
    public final LinearLayout linearLayout12;
    public final ImageView imageView6;
    public final RecyclerView recyclerView3;
    public final NestedScrollView scrollview;
    public final TextView textView9;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed as the library's ReadMoreTextView rather than TextView, so its library-specific
     * setters are reachable without a cast.
     */
    public final ReadMoreTextView readMoreOverview;
    public final TextView textView10;
    public final LinearLayout linearLayout13;
    public final TextView textView11;
    /**
     * Not a view: the binding object of the included toolbar layout, so the toolbar's own children
     * are reached through it rather than through fields of this class.
     */
    public final ToolbarBinding2 toolbarBinding;
    public final LinearLayout linearLayout14;
    public final RelativeLayout relativeLayout;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    /**
     * The second ad container, typed by a different ad library than adView; like every final field
     * here it is assigned once and never replaced.
     */
    public final BannerAd bannerAdView;

    /**
     * Mutable and not set by the constructor, so it starts as null; bindPresenter is the abstract
     * hook a subclass implements when a new value arrives.
     */
    public ItemState presenter;

    /**
     * Same lifecycle as presenter: null until assigned, with bindUiState as its hook;
     * DetailsBindingBase holds the same DetailsViewModel type in its viewModel field.
     */
    public DetailsViewModel uiState;

    /**
     * Every argument after localFieldCount is stored into the field of the same name. Since many
     * arguments share a type, swapping two of them, say textView4 and textView5, still compiles
     * but points each field at the other view, so the caller must keep exactly this order.
     */
    public DetailBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, FrameLayout frameLayout1, FrameLayout frameLayout2, AppBarLayout appBar, BannerView adView, LinearLayout linearLayout5, FrameLayout frameLayout3, CardView toolbarChromecastButtonContainer, TextView textView1, FrameLayout frameLayout4, ConstraintLayout contentLayout, TextView textView2, LinearLayout linearLayout6, ImageView imageView1, LinearLayout linearLayout7, ImageView imageView2, FrameLayout frameLayout5, GridItemImageView gridItemImageView, ImageView imageView3, LinearLayout linearLayout8, TextView textView3, FrameLayout frameLayout6, FrameLayout frameLayout7, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageView imageView4, CircularProgressIndicator progressCircularIndic, AppCompatRatingBar ratingBar, RecyclerView recyclerView1, RecyclerView recyclerView2, LinearLayout linearLayout9, LinearLayout linearLayout10, ImageView imageView5, LinearLayout linearLayout11, TextView textView8, ProgressBar progressbar, LinearLayout linearLayout12, ImageView imageView6, RecyclerView recyclerView3, NestedScrollView scrollview, TextView textView9, CoordinatorLayout coordinatorLayout, ReadMoreTextView readMoreOverview, TextView textView10, LinearLayout linearLayout13, TextView textView11, ToolbarBinding2 toolbarBinding, LinearLayout linearLayout14, RelativeLayout relativeLayout, TextView textView12, TextView textView13, TextView textView14, TextView textView15, BannerAd bannerAdView) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged;
        // localFieldCount is the number of observable fields the base class tracks for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.appBar = appBar;
        this.adView = adView;
        this.linearLayout5 = linearLayout5;
        this.frameLayout3 = frameLayout3;
        this.toolbarChromecastButtonContainer = toolbarChromecastButtonContainer;
        this.textView1 = textView1;
        this.frameLayout4 = frameLayout4;
        this.contentLayout = contentLayout;
        this.textView2 = textView2;
        this.linearLayout6 = linearLayout6;
        this.imageView1 = imageView1;
        this.linearLayout7 = linearLayout7;
        this.imageView2 = imageView2;
        this.frameLayout5 = frameLayout5;
        this.gridItemImageView = gridItemImageView;
        this.imageView3 = imageView3;
        this.linearLayout8 = linearLayout8;
        this.textView3 = textView3;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.imageView4 = imageView4;
        this.progressCircularIndic = progressCircularIndic;
        this.ratingBar = ratingBar;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.imageView5 = imageView5;
        this.linearLayout11 = linearLayout11;
        this.textView8 = textView8;
        this.progressbar = progressbar;
        this.linearLayout12 = linearLayout12;
        this.imageView6 = imageView6;
        this.recyclerView3 = recyclerView3;
        this.scrollview = scrollview;
        this.textView9 = textView9;
        this.coordinatorLayout = coordinatorLayout;
        this.readMoreOverview = readMoreOverview;
        this.textView10 = textView10;
        this.linearLayout13 = linearLayout13;
        this.textView11 = textView11;
        this.toolbarBinding = toolbarBinding;
        this.linearLayout14 = linearLayout14;
        this.relativeLayout = relativeLayout;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.bannerAdView = bannerAdView;
    }

    /**
     * Declared without a body here, so how the value is stored and which views react to it is
     * decided by the subclass.
     */
    public abstract void bindPresenter(ItemState presenter);

    public abstract void bindUiState(DetailsViewModel uiState);
}
