/*
 * Declares the views of the featured media card as final fields, which a concrete data binding
 * fills once through the constructor, plus the setViewModel hook that the subclass implements.
 * inflate goes through the data binding framework, which creates the concrete binding mapped to
 * the layout; callers then reach each view through these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.seldetia.util.GridItemImageView;

/**
 * Base of the featured media card binding (MediaItemBinding): the player, poster, badges and
 * buttons of one banner; w is the root frame.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final TextView customLinkBadge;
    public final LinearLayout favoriteContainer;
    public final ImageView favoriteIcon;
    public final TextView favoriteLabel;
    public final Button playButton;
    public final ImageView muteButton;
    public final ImageView playPauseButton;
    public final RelativeLayout cardContainer;
    public final PlayerView playerView;
    public final LinearLayout infoLayout;
    public final View fadeOverlay;
    public final GridItemImageView gradientOverlay;
    public final LinearLayout metaLayout;
    public final LinearLayout playButtonContainer;
    public final GridItemImageView miniPoster;
    public final LinearLayout videoOverlay;
    public final TextView genreText;
    public final GridItemImageView posterImage;
    public final TextView liveBadge;
    public final TextView premiumBadge;
    public final TextView qualityText;
    public final FrameLayout w;
    public final TextView ratingText;
    public final TextView streamingPremiumBadge;
    public final TextView titleText;
    public final TextView yearText;
    /** The bound view model; MediaItemBinding only stores it. */
    public ItemViewModel B;

    /**
     * Each concrete binding decides what setting the view model does to the views.
     */
    public abstract void setViewModel(ItemViewModel viewModel);

    /**
     * inflateInternal creates whatever binding the framework maps to LayoutIds.featuredItem, with
     * no binding component. The cast throws ClassCastException if that binding does not extend
     * this class.
     */
    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.featuredItem, root, attachToRoot, null);
    }

    /**
     * The arguments follow the field order one to one. Because the fields are final, a view the
     * subclass passes as null stays null for the life of the binding. Many parameters share a type
     * (TextView, LinearLayout, ImageView, GridItemImageView), so swapping two of them still
     * compiles but wires the wrong view.
     */
    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView customLinkBadge, LinearLayout favoriteContainer, ImageView favoriteIcon, TextView favoriteLabel, Button playButton, ImageView muteButton, ImageView playPauseButton, RelativeLayout cardContainer, PlayerView playerView, LinearLayout infoLayout, View fadeOverlay, GridItemImageView gradientOverlay, LinearLayout metaLayout, LinearLayout playButtonContainer, GridItemImageView miniPoster, LinearLayout videoOverlay, TextView genreText, GridItemImageView posterImage, TextView liveBadge, TextView premiumBadge, TextView qualityText, FrameLayout w, TextView ratingText, TextView streamingPremiumBadge, TextView titleText, TextView yearText) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.customLinkBadge = customLinkBadge;
        this.favoriteContainer = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.favoriteLabel = favoriteLabel;
        this.playButton = playButton;
        this.muteButton = muteButton;
        this.playPauseButton = playPauseButton;
        this.cardContainer = cardContainer;
        this.playerView = playerView;
        this.infoLayout = infoLayout;
        this.fadeOverlay = fadeOverlay;
        this.gradientOverlay = gradientOverlay;
        this.metaLayout = metaLayout;
        this.playButtonContainer = playButtonContainer;
        this.miniPoster = miniPoster;
        this.videoOverlay = videoOverlay;
        this.genreText = genreText;
        this.posterImage = posterImage;
        this.liveBadge = liveBadge;
        this.premiumBadge = premiumBadge;
        this.qualityText = qualityText;
        this.w = w;
        this.ratingText = ratingText;
        this.streamingPremiumBadge = streamingPremiumBadge;
        this.titleText = titleText;
        this.yearText = yearText;
    }
}
