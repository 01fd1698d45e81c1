/*
 * Abstract data-binding class for a details screen. It holds final references to the layout's
 * views, two ad banners and a nested toolbar binding. Binding a DetailsViewModel is left to a
 * subclass through bindViewModel.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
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

public abstract class DetailsScreenBinding extends ViewDataBinding {
  /**
   * Public and non-final, and nothing in this class assigns it; bindViewModel is the abstract
   * method through which a subclass receives the model.
   */
  public DetailsViewModel viewModel;

  /**
   * Every view field is final and set once in the constructor, so a binding instance keeps the
   * same view references for its whole life.
   */
  public final LinearLayout actionsLayout;

  public final LinearLayout castContainer;

  public final LinearLayout durationLayout;

  public final LinearLayout episodesLayout;

  public final LinearLayout genreContainer;

  public final FrameLayout loadingFrame;

  public final FrameLayout errorFrame;

  public final RelativeLayout bottomBar;

  public final AppBarLayout appBarLayout;

  public final BannerView bannerView;

  public final LinearLayout headerContainer;

  public final FrameLayout posterFrame;

  public final FrameLayout contentFrame;

  public final CardView summaryCard;

  public final TextView genresText;

  public final FrameLayout backdropFrame;

  public final ConstraintLayout rootLayout;

  public final TextView durationText;

  public final LinearLayout infoContainer;

  /**
   * Six image slots use GridItemImageView (cover, backdrop, thumbnail, poster, logo and season);
   * badgeImage and iconImage are plain ImageViews.
   */
  public final GridItemImageView coverImage;

  public final TextView titleText;

  public final LinearLayout optionsLayout;

  public final GridItemImageView backdropImage;

  public final FrameLayout mediaFrame;

  public final GridItemImageView thumbnailImage;

  public final GridItemImageView posterImage;

  public final NestedScrollView scrollView;

  public final TextView overviewText;

  public final FrameLayout placeholderFrame;

  public final FrameLayout playerFrame;

  public final TextView subtitleText;

  public final TextView ratingText;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView badgeImage;

  /**
   * The screen has three progress views: loadingIndicator and refreshIndicator are
   * CircularProgressIndicators, and progressBar is a platform ProgressBar.
   */
  public final CircularProgressIndicator loadingIndicator;

  public final AppCompatRatingBar ratingBar;

  /**
   * castRecycler and similarRecycler are the two lists on this screen, and this class gives
   * neither of them an adapter or a layout manager.
   */
  public final RecyclerView castRecycler;

  public final LinearLayout placeholderLayout;

  public final LinearLayout ratingLayout;

  public final GridItemImageView logoImage;

  public final LinearLayout reviewContainer;

  public final ImageView iconImage;

  public final LinearLayout seasonsLayout;

  public final ProgressBar progressBar;

  public final CircularProgressIndicator refreshIndicator;

  public final LinearLayout similarLayout;

  public final GridItemImageView seasonImage;

  public final RecyclerView similarRecycler;

  public final LinearLayout tagsLayout;

  public final TextView statusText;

  public final TextView directorText;

  /**
   * descriptionText is the only ReadMoreTextView; every other text field here is a plain TextView.
   */
  public final ReadMoreTextView descriptionText;

  public final TextView castText;

  /**
   * A nested binding for the toolbar. Its views are reached through toolbarUi, not as fields of
   * this class.
   */
  public final ToolbarBinding2 toolbarUi;

  public final RelativeLayout toolbarLayout;

  public final TextView emptyText;

  public final TextView yearText;

  public final TextView retryText;

  /**
   * The Zenvovel banner, separate from bannerView above. Code that shows or hides ads must handle
   * both.
   */
  public final BannerAd bannerAd;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The remaining
   * arguments map one-to-one, in the same order, onto the fields declared above, so a subclass
   * must pass the views in exactly this order.
   */
  public DetailsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, LinearLayout castContainer, LinearLayout durationLayout,
      LinearLayout episodesLayout, LinearLayout genreContainer, FrameLayout loadingFrame,
      FrameLayout errorFrame, RelativeLayout bottomBar, AppBarLayout appBarLayout, BannerView bannerView,
      LinearLayout headerContainer, FrameLayout posterFrame, FrameLayout contentFrame, CardView summaryCard,
      TextView genresText, FrameLayout backdropFrame, ConstraintLayout rootLayout, TextView durationText,
      LinearLayout infoContainer, GridItemImageView coverImage, TextView titleText, LinearLayout optionsLayout,
      GridItemImageView backdropImage, FrameLayout mediaFrame, GridItemImageView thumbnailImage,
      GridItemImageView posterImage, NestedScrollView scrollView, TextView overviewText,
      FrameLayout placeholderFrame, FrameLayout playerFrame, TextView subtitleText, TextView ratingText,
      CoordinatorLayout coordinatorLayout, ImageView badgeImage, CircularProgressIndicator loadingIndicator,
      AppCompatRatingBar ratingBar, RecyclerView castRecycler, LinearLayout placeholderLayout,
      LinearLayout ratingLayout, GridItemImageView logoImage, LinearLayout reviewContainer, ImageView iconImage,
      LinearLayout seasonsLayout, ProgressBar progressBar, CircularProgressIndicator refreshIndicator,
      LinearLayout similarLayout, GridItemImageView seasonImage, RecyclerView similarRecycler,
      LinearLayout tagsLayout, TextView statusText, TextView directorText, ReadMoreTextView descriptionText,
      TextView castText, ToolbarBinding2 toolbarUi, RelativeLayout toolbarLayout, TextView emptyText,
      TextView yearText, TextView retryText, BannerAd bannerAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.castContainer = castContainer;
    this.durationLayout = durationLayout;
    this.episodesLayout = episodesLayout;
    this.genreContainer = genreContainer;
    this.loadingFrame = loadingFrame;
    this.errorFrame = errorFrame;
    this.bottomBar = bottomBar;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.headerContainer = headerContainer;
    this.posterFrame = posterFrame;
    this.contentFrame = contentFrame;
    this.summaryCard = summaryCard;
    this.genresText = genresText;
    this.backdropFrame = backdropFrame;
    this.rootLayout = rootLayout;
    this.durationText = durationText;
    this.infoContainer = infoContainer;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.optionsLayout = optionsLayout;
    this.backdropImage = backdropImage;
    this.mediaFrame = mediaFrame;
    this.thumbnailImage = thumbnailImage;
    this.posterImage = posterImage;
    this.scrollView = scrollView;
    this.overviewText = overviewText;
    this.placeholderFrame = placeholderFrame;
    this.playerFrame = playerFrame;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
    this.coordinatorLayout = coordinatorLayout;
    this.badgeImage = badgeImage;
    this.loadingIndicator = loadingIndicator;
    this.ratingBar = ratingBar;
    this.castRecycler = castRecycler;
    this.placeholderLayout = placeholderLayout;
    this.ratingLayout = ratingLayout;
    this.logoImage = logoImage;
    this.reviewContainer = reviewContainer;
    this.iconImage = iconImage;
    this.seasonsLayout = seasonsLayout;
    this.progressBar = progressBar;
    this.refreshIndicator = refreshIndicator;
    this.similarLayout = similarLayout;
    this.seasonImage = seasonImage;
    this.similarRecycler = similarRecycler;
    this.tagsLayout = tagsLayout;
    this.statusText = statusText;
    this.directorText = directorText;
    this.descriptionText = descriptionText;
    this.castText = castText;
    this.toolbarUi = toolbarUi;
    this.toolbarLayout = toolbarLayout;
    this.emptyText = emptyText;
    this.yearText = yearText;
    this.retryText = retryText;
    this.bannerAd = bannerAd;
  }

  /**
   * The subclass implements this to attach the given view model to the views held above.
   */
  public abstract void bindViewModel(DetailsViewModel vm);
}
