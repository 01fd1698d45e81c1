/*
 * Holds non-null references to the views of a details screen: containers, frames, image and text
 * views, a scroll view, a list, progress indicators and an ad banner. The constructor passes its
 * first three arguments to ViewDataBinding and stores each view in a final field, so the
 * references stay fixed for the life of the binding. The class is abstract, so instances come only
 * from subclasses, which hold any binding logic.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class DetailsLayoutBinding extends ViewDataBinding{
    /**
     * This is the first of eleven LinearLayout fields. Because they share a type, swapping two of
     * them in the constructor call still compiles, so argument order must match field order
     * exactly.
     */
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final LinearLayout summaryContainer;
    @NonNull
    public final LinearLayout genreContainer;
    @NonNull
    public final LinearLayout castContainer;
    /**
     * This is the first of seven FrameLayout fields, with the same risk of silently swapped
     * constructor arguments.
     */
    @NonNull
    public final FrameLayout posterFrame;
    @NonNull
    public final FrameLayout backdropFrame;
    /**
     * The ad banner view comes from the Appodeal library and, like every field here, is non-null.
     */
    @NonNull
    public final BannerView adBanner;
    /**
     * This is one of three ImageView fields; logoImage, playIcon and shareIcon come in that
     * constructor order.
     */
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final FrameLayout trailerFrame;
    @NonNull
    public final FrameLayout reviewFrame;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * This is the first of seven TextView fields. Their constructor positions are spread out, so
     * check each argument against its field when editing.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout seasonContainer;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final FrameLayout episodeFrame;
    /**
     * This is the app's own image view type from its util package, not a plain ImageView.
     */
    @NonNull
    public final GridItemImageView gridPoster;
    /**
     * The scroll container for the screen content.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A Material circular indicator, separate from the plain progressBar field.
     */
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final LinearLayout extraContainer;
    @NonNull
    public final LinearLayout extraContainerTwo;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The list view; its adapter and layout manager are not set in this class.
     */
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout chipContainer;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView castText;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final TextView footerText;
    
    /**
     * After the first three parameters come the 37 views, in the same order as the field
     * declarations.
     */
    public DetailsLayoutBinding(final Object o, final View view, final int n, final LinearLayout headerContainer, final LinearLayout summaryContainer, final LinearLayout genreContainer, final LinearLayout castContainer, final FrameLayout posterFrame, final FrameLayout backdropFrame, final BannerView adBanner, final ImageView logoImage, final LinearLayout ratingContainer, final FrameLayout trailerFrame, final FrameLayout reviewFrame, final ConstraintLayout contentLayout, final TextView titleText, final LinearLayout seasonContainer, final ImageView playIcon, final FrameLayout episodeFrame, final GridItemImageView gridPoster, final NestedScrollView scrollContainer, final FrameLayout bottomFrame, final FrameLayout topFrame, final TextView yearText, final TextView durationText, final CoordinatorLayout coordinatorLayout, final CircularProgressIndicator loadingIndicator, final LinearLayout actionContainer, final LinearLayout footerContainer, final ImageView shareIcon, final LinearLayout extraContainer, final LinearLayout extraContainerTwo, final ProgressBar progressBar, final RecyclerView itemList, final LinearLayout chipContainer, final TextView ratingText, final TextView subtitleText, final TextView castText, final RelativeLayout overlayLayout, final TextView footerText) {
        // ViewDataBinding takes the binding component, the root view and the local field count, in
        // that order.
        super(o, view, n);
        // Each argument is stored as given; the NonNull annotations state the contract, but
        // nothing here checks it.
        this.headerContainer = headerContainer;
        this.summaryContainer = summaryContainer;
        this.genreContainer = genreContainer;
        this.castContainer = castContainer;
        this.posterFrame = posterFrame;
        this.backdropFrame = backdropFrame;
        this.adBanner = adBanner;
        this.logoImage = logoImage;
        this.ratingContainer = ratingContainer;
        this.trailerFrame = trailerFrame;
        this.reviewFrame = reviewFrame;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.seasonContainer = seasonContainer;
        this.playIcon = playIcon;
        this.episodeFrame = episodeFrame;
        this.gridPoster = gridPoster;
        this.scrollContainer = scrollContainer;
        this.bottomFrame = bottomFrame;
        this.topFrame = topFrame;
        this.yearText = yearText;
        this.durationText = durationText;
        this.coordinatorLayout = coordinatorLayout;
        this.loadingIndicator = loadingIndicator;
        this.actionContainer = actionContainer;
        this.footerContainer = footerContainer;
        this.shareIcon = shareIcon;
        this.extraContainer = extraContainer;
        this.extraContainerTwo = extraContainerTwo;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.chipContainer = chipContainer;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.castText = castText;
        this.overlayLayout = overlayLayout;
        this.footerText = footerText;
    }
}
