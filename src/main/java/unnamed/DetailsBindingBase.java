/*
 * Holds the twenty-seven views of one reel row as final public fields, received already resolved
 * through the constructor and stored unchanged, plus one mutable viewModel variable. Unlike
 * DetailBindingBase it declares no abstract bind method, so how viewModel reaches the views is
 * left entirely to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.seldetia.ui.player.views.EasyPlexPlayerView;
import com.seldetia.util.CircularGradientImageView;

/**
 * Views of the reel item layout (item_reel), for ReelFeedAdapter's rows and their binding
 * EpisodeDetailsBinding: player, like animations, author avatar, texts and the action column, in
 * the order the binding passes them; viewModel is its one variable.
 */
public abstract class DetailsBindingBase extends ViewDataBinding {
    public final ConstraintLayout contentContainer;
    public final ImageView commentButton;
    /**
     * Two LottieAnimationView fields, doubleTapAnimation and likeAnimation, are held apart from
     * the likeIcon image; this class starts or stops neither animation.
     */
    public final LottieAnimationView doubleTapAnimation;
    public final ImageView likeIcon;
    public final FrameLayout likeIconContainer;
    public final ImageView moreButton;
    public final ImageView muteButton;
    public final ImageView playPauseIcon;
    public final ImageView shareButton;
    public final LottieAnimationView likeAnimation;
    public final LinearLayout actionsColumn;
    public final CircularGradientImageView avatarImage;
    public final LinearLayout extraActionsLayout;
    /**
     * Two progress widgets of different types coexist, the CircularProgressIndicator here and
     * progressBar below, each a separate reference.
     */
    public final CircularProgressIndicator loadingIndicator;
    public final ImageView toggleControlsButton;
    public final ProgressBar progressBar;
    public final LinearLayout infoPanel;
    public final TextView commentsCountText;
    /**
     * Kept as the library's ReadMoreTextView type so its own setters are usable without a cast.
     */
    public final ReadMoreTextView descriptionText;
    public final TextView likesCountText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView viewsCountText;
    public final LinearLayout likeButton;
    /**
     * The app's own EasyPlexPlayerView type; this class only keeps the reference and attaches no
     * player to it.
     */
    public final EasyPlexPlayerView playerView;
    public final LinearLayout controlsLayout;
    public final TextView watchButton;

    /**
     * Null until assigned, since neither the constructor nor any method here sets it; the same
     * DetailsViewModel type serves as uiState in DetailBindingBase.
     */
    public DetailsViewModel viewModel;

    /**
     * Each view argument lands in the same-named field. Many share a type, ImageView above all, so
     * swapping two such arguments, say moreButton and muteButton, compiles yet binds each field to
     * the wrong view; callers must keep this exact order.
     */
    public DetailsBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentContainer, ImageView commentButton, LottieAnimationView doubleTapAnimation, ImageView likeIcon, FrameLayout likeIconContainer, ImageView moreButton, ImageView muteButton, ImageView playPauseIcon, ImageView shareButton, LottieAnimationView likeAnimation, LinearLayout actionsColumn, CircularGradientImageView avatarImage, LinearLayout extraActionsLayout, CircularProgressIndicator loadingIndicator, ImageView toggleControlsButton, ProgressBar progressBar, LinearLayout infoPanel, TextView commentsCountText, ReadMoreTextView descriptionText, TextView likesCountText, TextView subtitleText, TextView titleText, TextView viewsCountText, LinearLayout likeButton, EasyPlexPlayerView playerView, LinearLayout controlsLayout, TextView watchButton) {
        // bindingComponent, root and localFieldCount pass to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.commentButton = commentButton;
        this.doubleTapAnimation = doubleTapAnimation;
        this.likeIcon = likeIcon;
        this.likeIconContainer = likeIconContainer;
        this.moreButton = moreButton;
        this.muteButton = muteButton;
        this.playPauseIcon = playPauseIcon;
        this.shareButton = shareButton;
        this.likeAnimation = likeAnimation;
        this.actionsColumn = actionsColumn;
        this.avatarImage = avatarImage;
        this.extraActionsLayout = extraActionsLayout;
        this.loadingIndicator = loadingIndicator;
        this.toggleControlsButton = toggleControlsButton;
        this.progressBar = progressBar;
        this.infoPanel = infoPanel;
        this.commentsCountText = commentsCountText;
        this.descriptionText = descriptionText;
        this.likesCountText = likesCountText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.viewsCountText = viewsCountText;
        this.likeButton = likeButton;
        this.playerView = playerView;
        this.controlsLayout = controlsLayout;
        this.watchButton = watchButton;
    }
}
