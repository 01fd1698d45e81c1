/*
 * Holds the views of the details status layout as final fields: a header, a progress bar with its
 * text, label, info, status, message and detail texts, a details button, a scroll view, a Lottie
 * loading animation with its own layout and text, and a footer. DetailsLayoutBinding2 performs the
 * lookups and passes every view to the constructor. This base only stores them and leaves the data
 * binding callbacks to the subclass, so a change to the layout's views has to be made in both
 * classes.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding of the details status layout (loading animation, progress, message and footer);
 * DetailsLayoutBinding2 is its implementation.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView labelText;
    public final TextView infoText;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView progressText;
    public final TextView descriptionText;
    public final FrameLayout frameContainer;
    public final LinearLayout contentLayout;
    public final TextView detailText;
    public final TextView messageText;
    public final Button detailsButton;
    public final NestedScrollView scrollView;
    public final LottieAnimationView loadingAnimation;
    public final LinearLayout animationLayout;
    public final FrameLayout rootLayout;
    public final TextView animationText;
    public final LinearLayout footerLayout;

    /**
     * Nineteen views follow the three base arguments, in the same order as the fields. Many of
     * them share LinearLayout, TextView or FrameLayout types, so a misordered call still compiles
     * but points the fields at the wrong views.
     */
    public ViewDataBindingBase2(Object component, View root, int localFieldCount, LinearLayout headerLayout,
                                TextView labelText, TextView infoText, TextView statusText, ProgressBar progressBar,
                                LinearLayout progressLayout, TextView progressText, TextView descriptionText,
                                FrameLayout frameContainer, LinearLayout contentLayout, TextView detailText,
                                TextView messageText, Button detailsButton, NestedScrollView scrollView,
                                LottieAnimationView loadingAnimation, LinearLayout animationLayout,
                                FrameLayout rootLayout, TextView animationText, LinearLayout footerLayout) {
        // The base constructor receives the component and root and sets up tracking for
        // localFieldCount observable fields before the views are stored.
        super(component, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.labelText = labelText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.descriptionText = descriptionText;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.messageText = messageText;
        this.detailsButton = detailsButton;
        this.scrollView = scrollView;
        this.loadingAnimation = loadingAnimation;
        this.animationLayout = animationLayout;
        this.rootLayout = rootLayout;
        this.animationText = animationText;
        this.footerLayout = footerLayout;
    }
}
