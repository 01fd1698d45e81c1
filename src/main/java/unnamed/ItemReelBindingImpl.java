/*
 * Builds the reel page's binding by looking up every view of the layout and handing them all to
 * DetailsBindingBase. The only runtime state it takes is a DetailsViewModel given through
 * setVariable. No binding expressions run, so the view model does not reach the views here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.seldetia.R;
import com.seldetia.ui.player.views.EasyPlexPlayerView;
import com.seldetia.util.CircularGradientImageView;

/** Binding of the item_reel layout (ReelFeedAdapter's page); the viewModel variable is only kept. */
public class ItemReelBindingImpl extends DetailsBindingBase {

    public ItemReelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-seven views are passed in the order DetailsBindingBase's constructor declares
        // them. Many share a type (ImageView, LinearLayout, TextView), so a reordering still
        // compiles but assigns views to the wrong fields. A view whose class differs from its cast
        // throws ClassCastException at construction.
        super(bindingComponent, root, 0
                , (ConstraintLayout) root.findViewById(R.id.contentContainer)
                , (ImageView) root.findViewById(R.id.commentButton)
                , (LottieAnimationView) root.findViewById(R.id.doubleTapAnimation)
                , (ImageView) root.findViewById(R.id.likeIcon)
                , (FrameLayout) root.findViewById(R.id.likeIconContainer)
                , (ImageView) root.findViewById(R.id.moreButton)
                , (ImageView) root.findViewById(R.id.muteButton)
                , (ImageView) root.findViewById(R.id.playPauseIcon)
                , (ImageView) root.findViewById(R.id.shareButton)
                , (LottieAnimationView) root.findViewById(R.id.likeAnimation)
                , (LinearLayout) root.findViewById(R.id.actionsColumn)
                , (CircularGradientImageView) root.findViewById(R.id.avatarImage)
                , (LinearLayout) root.findViewById(R.id.extraActionsLayout)
                , (CircularProgressIndicator) root.findViewById(R.id.loadingIndicator)
                , (ImageView) root.findViewById(R.id.toggleControlsButton)
                , (ProgressBar) root.findViewById(R.id.progressBar)
                , (LinearLayout) root.findViewById(R.id.infoPanel)
                , (TextView) root.findViewById(R.id.commentsCountText)
                , (ReadMoreTextView) root.findViewById(R.id.descriptionText)
                , (TextView) root.findViewById(R.id.likesCountText)
                , (TextView) root.findViewById(R.id.subtitleText)
                , (TextView) root.findViewById(R.id.titleText)
                , (TextView) root.findViewById(R.id.viewsCountText)
                , (LinearLayout) root.findViewById(R.id.likeButton)
                , (EasyPlexPlayerView) root.findViewById(R.id.playerView)
                , (LinearLayout) root.findViewById(R.id.controlsLayout)
                , (TextView) root.findViewById(R.id.watchButton));
        // Tags root with this binding so the framework can find it from the view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked: any DetailsViewModel is stored in the inherited
        // viewModel field. Anything else, including null, is refused with false.
        if (variable instanceof DetailsViewModel) {
            viewModel = (DetailsViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing, so setting a new view model leaves every view unchanged.
     */
    @Override
    protected void executeBindings() {
    }
}
