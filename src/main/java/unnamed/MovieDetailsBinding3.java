/*
 * Holds typed references to every view of one large layout as the abstract base of a data binding
 * class. Subclasses call the constructor with the binding component, the root view and i, followed
 * by one view per field in declaration order. The constructor forwards the first three to
 * ViewDataBinding and stores the rest in final fields. The only mutable state is viewModelFactory,
 * which starts null and is set after construction. Nothing here configures any view: no adapter,
 * spinner item, web content or listener is set.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.seldetia.ui.player.views.EasyPlexPlayerView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Abstract because ViewDataBinding leaves abstract methods such as executeBindings and
 * setVariable, which a concrete subclass must implement to push data into these views.
 */
public abstract class MovieDetailsBinding3 extends ViewDataBinding {
    /**
     * Public and non-final, unlike every other field here, and never assigned by the constructor,
     * so it reads null until some caller sets it; code that reads it must handle that null.
     */
    public DetailsViewModel viewModelFactory;
    /**
     * Each view field is final and set once in the constructor, so the set of referenced views is
     * fixed for the binding's lifetime; using a different view needs a new binding instance.
     */
    public final Button actionButton;
    public final FrameLayout adFrame;
    public final LinearLayout actionsLayout;
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final ImageView posterImage;
    public final ImageView castImage;
    public final ImageButton shareButton;
    public final ImageView flagIcon;
    public final ImageView backdropImage;
    public final ImageView playIcon;
    public final ImageView ratingIcon;
    public final ImageView downloadIcon;
    public final ImageView favoriteIcon;
    public final ImageView trailerIcon;
    public final LinearLayout infoLayout;
    public final ImageButton watchlistButton;
    public final TextView certificationText;
    /**
     * This CoordinatorLayout is stored separately from the root view handed to the superclass, and
     * nothing here checks that the two are the same object.
     */
    public final CoordinatorLayout rootLayout;
    public final TextView countText;
    public final TextView creditsText;
    public final TextView votesText;
    public final GridItemImageView gridImage;
    public final LinearLayout listLayout;
    public final RelativeLayout bannerLayout;
    public final FrameLayout castFrame;
    public final FrameLayout reviewFrame;
    public final FrameLayout downloadFrame;
    public final FrameLayout contentFrame;
    public final FrameLayout similarFrame;
    public final FrameLayout seasonFrame;
    public final FrameLayout commentFrame;
    public final FrameLayout trailerFrame;
    public final RelativeLayout headerLayout;
    public final ImageView studioLogo;
    public final ImageView ageRatingIcon;
    public final ConstraintLayout detailsLayout;
    public final TextView titleText;
    public final ImageView backArrowImage;
    public final ImageView sortIcon;
    public final LinearLayout footerLayout;
    public final ImageView coverImage;
    public final RelativeLayout playerContainer;
    /**
     * One of three SmartMaterialSpinner fields, alongside qualitySpinner and seasonSpinner; they
     * share a type, so only constructor parameter position decides which view lands in which
     * field.
     */
    public final SmartMaterialSpinner languageSpinner;
    public final TextView revenueText;
    public final ImageView logoImage;
    public final LinearLayout tagsLayout;
    public final TextView runtimeText;
    /**
     * One of three CardView fields, with posterCard and playerCard, which are also told apart only
     * by parameter position.
     */
    public final CardView mainCard;
    public final LinearLayout bottomLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout genresLayout;
    /**
     * separatorView and divider are typed as plain View, so any View subclass the caller passes is
     * accepted.
     */
    public final View separatorView;
    public final CardView posterCard;
    public final View divider;
    public final CircularProgressIndicator loadingIndicator;
    public final NestedScrollView bodyScroll;
    public final AppCompatRatingBar ratingBar;
    /**
     * First of seven RecyclerView fields; the binding attaches no adapter or layout manager, so
     * each list shows nothing until other code sets one.
     */
    public final RecyclerView castRecycler;
    public final RecyclerView commentRecycler;
    public final Button watchButton;
    public final RecyclerView reviewRecycler;
    public final RecyclerView episodeRecycler;
    public final RecyclerView downloadRecycler;
    public final RecyclerView similarRecycler;
    public final RecyclerView genresRecycler;
    /**
     * One of three NestedScrollView fields, with bodyScroll and episodesScroll; this class neither
     * saves nor restores their scroll positions.
     */
    public final NestedScrollView detailsScroll;
    public final RelativeLayout seasonLayout;
    public final SmartMaterialSpinner qualitySpinner;
    public final LinearLayout keywordsLayout;
    public final SmartMaterialSpinner seasonSpinner;
    public final NestedScrollView episodesScroll;
    public final TextView taglineText;
    public final TextView overviewText;
    public final TextView releaseDateText;
    public final TextView genresText;
    public final TextView episodesText;
    /**
     * Five Guideline fields; their positions come from the inflated layout, and nothing in this
     * class moves them.
     */
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final Guideline centerGuideline;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * No player setup or release happens here; playerView is only stored.
     */
    public final EasyPlexPlayerView playerView;
    public final FrameLayout playerFrame;
    public final Button downloadButton;
    public final FrameLayout bannerFrame;
    public final TextView durationText;
    public final TextView statusText;
    public final TextView languageText;
    public final Button trailerButton;
    public final FrameLayout nativeAdFrame;
    public final TextView viewsText;
    public final TextView budgetText;
    public final TextView originalTitleText;
    public final TextView keywordsText;
    /**
     * Two WebView fields; this class loads no URL or HTML into either of them.
     */
    public final WebView trailerWebView;
    public final WebView descriptionWebView;
    public final GridItemImageView backdropGridImage;
    public final CardView playerCard;

    /**
     * Takes the binding component, the root view and i, then one view per final field in the exact
     * order the fields are declared. Many parameters share a type (fifteen ImageView, twelve
     * FrameLayout, seven RecyclerView). Swapping two of the same type still compiles but silently
     * binds the wrong views, so the caller must keep the order aligned with the declarations.
     */
    public MovieDetailsBinding3(Object bindingComponent, View view, int i, Button actionButton, FrameLayout adFrame,
            LinearLayout actionsLayout, ImageButton backButton, ImageButton closeButton, ImageView posterImage,
            ImageView castImage, ImageButton shareButton, ImageView flagIcon, ImageView backdropImage,
            ImageView playIcon, ImageView ratingIcon, ImageView downloadIcon, ImageView favoriteIcon,
            ImageView trailerIcon, LinearLayout infoLayout, ImageButton watchlistButton, TextView certificationText,
            CoordinatorLayout rootLayout, TextView countText, TextView creditsText, TextView votesText,
            GridItemImageView gridImage, LinearLayout listLayout, RelativeLayout bannerLayout, FrameLayout castFrame,
            FrameLayout reviewFrame, FrameLayout downloadFrame, FrameLayout contentFrame, FrameLayout similarFrame,
            FrameLayout seasonFrame, FrameLayout commentFrame, FrameLayout trailerFrame, RelativeLayout headerLayout,
            ImageView studioLogo, ImageView ageRatingIcon, ConstraintLayout detailsLayout, TextView titleText,
            ImageView backArrowImage, ImageView sortIcon, LinearLayout footerLayout, ImageView coverImage,
            RelativeLayout playerContainer, SmartMaterialSpinner languageSpinner, TextView revenueText,
            ImageView logoImage, LinearLayout tagsLayout, TextView runtimeText, CardView mainCard,
            LinearLayout bottomLayout, LinearLayout optionsLayout, LinearLayout genresLayout, View separatorView,
            CardView posterCard, View divider, CircularProgressIndicator loadingIndicator, NestedScrollView bodyScroll,
            AppCompatRatingBar ratingBar, RecyclerView castRecycler, RecyclerView commentRecycler, Button watchButton,
            RecyclerView reviewRecycler, RecyclerView episodeRecycler, RecyclerView downloadRecycler,
            RecyclerView similarRecycler, RecyclerView genresRecycler, NestedScrollView detailsScroll,
            RelativeLayout seasonLayout, SmartMaterialSpinner qualitySpinner, LinearLayout keywordsLayout,
            SmartMaterialSpinner seasonSpinner, NestedScrollView episodesScroll, TextView taglineText,
            TextView overviewText, TextView releaseDateText, TextView genresText, TextView episodesText,
            Guideline topGuideline, Guideline bottomGuideline, Guideline centerGuideline, Guideline startGuideline,
            Guideline endGuideline, EasyPlexPlayerView playerView, FrameLayout playerFrame, Button downloadButton,
            FrameLayout bannerFrame, TextView durationText, TextView statusText, TextView languageText,
            Button trailerButton, FrameLayout nativeAdFrame, TextView viewsText, TextView budgetText,
            TextView originalTitleText, TextView keywordsText, WebView trailerWebView, WebView descriptionWebView,
            GridItemImageView backdropGridImage, CardView playerCard) {
        // Java requires the superclass call before any field assignment; ViewDataBinding records
        // the binding component and root view here and receives i as its count of locally observed
        // fields.
        super(bindingComponent, view, i);
        // Each argument is stored unchanged with no null check, so a null passed for a view leaves
        // that field null, and dereferencing it later throws NullPointerException.
        this.actionButton = actionButton;
        this.adFrame = adFrame;
        this.actionsLayout = actionsLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.posterImage = posterImage;
        this.castImage = castImage;
        this.shareButton = shareButton;
        this.flagIcon = flagIcon;
        this.backdropImage = backdropImage;
        this.playIcon = playIcon;
        this.ratingIcon = ratingIcon;
        this.downloadIcon = downloadIcon;
        this.favoriteIcon = favoriteIcon;
        this.trailerIcon = trailerIcon;
        this.infoLayout = infoLayout;
        this.watchlistButton = watchlistButton;
        this.certificationText = certificationText;
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.creditsText = creditsText;
        this.votesText = votesText;
        this.gridImage = gridImage;
        this.listLayout = listLayout;
        this.bannerLayout = bannerLayout;
        this.castFrame = castFrame;
        this.reviewFrame = reviewFrame;
        this.downloadFrame = downloadFrame;
        this.contentFrame = contentFrame;
        this.similarFrame = similarFrame;
        this.seasonFrame = seasonFrame;
        this.commentFrame = commentFrame;
        this.trailerFrame = trailerFrame;
        this.headerLayout = headerLayout;
        this.studioLogo = studioLogo;
        this.ageRatingIcon = ageRatingIcon;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.backArrowImage = backArrowImage;
        this.sortIcon = sortIcon;
        this.footerLayout = footerLayout;
        this.coverImage = coverImage;
        this.playerContainer = playerContainer;
        this.languageSpinner = languageSpinner;
        this.revenueText = revenueText;
        this.logoImage = logoImage;
        this.tagsLayout = tagsLayout;
        this.runtimeText = runtimeText;
        this.mainCard = mainCard;
        this.bottomLayout = bottomLayout;
        this.optionsLayout = optionsLayout;
        this.genresLayout = genresLayout;
        this.separatorView = separatorView;
        this.posterCard = posterCard;
        this.divider = divider;
        // loadingIndicator is only stored; its visibility and progress are not touched here.
        this.loadingIndicator = loadingIndicator;
        this.bodyScroll = bodyScroll;
        this.ratingBar = ratingBar;
        this.castRecycler = castRecycler;
        this.commentRecycler = commentRecycler;
        this.watchButton = watchButton;
        this.reviewRecycler = reviewRecycler;
        this.episodeRecycler = episodeRecycler;
        this.downloadRecycler = downloadRecycler;
        this.similarRecycler = similarRecycler;
        this.genresRecycler = genresRecycler;
        this.detailsScroll = detailsScroll;
        this.seasonLayout = seasonLayout;
        this.qualitySpinner = qualitySpinner;
        this.keywordsLayout = keywordsLayout;
        this.seasonSpinner = seasonSpinner;
        this.episodesScroll = episodesScroll;
        this.taglineText = taglineText;
        this.overviewText = overviewText;
        this.releaseDateText = releaseDateText;
        this.genresText = genresText;
        this.episodesText = episodesText;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.centerGuideline = centerGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.playerView = playerView;
        this.playerFrame = playerFrame;
        this.downloadButton = downloadButton;
        this.bannerFrame = bannerFrame;
        this.durationText = durationText;
        this.statusText = statusText;
        this.languageText = languageText;
        this.trailerButton = trailerButton;
        this.nativeAdFrame = nativeAdFrame;
        this.viewsText = viewsText;
        this.budgetText = budgetText;
        this.originalTitleText = originalTitleText;
        this.keywordsText = keywordsText;
        this.trailerWebView = trailerWebView;
        this.descriptionWebView = descriptionWebView;
        this.backdropGridImage = backdropGridImage;
        // Because every field except viewModelFactory is final, Java rejects this constructor if
        // any of them is left unassigned. Adding a view therefore needs a field, a parameter in
        // the matching position and an assignment here.
        this.playerCard = playerCard;
    }
}
