/*
 * Data-binding base class that holds eighty final references taken from one inflated layout: 36
 * LinearLayouts, 24 TextViews, 6 SwitchCompats, 5 FrameLayouts, 3 CircularProgressIndicators, 2
 * ConstraintLayouts, a ProgressBar, a CircularGradientImageView, a NestedScrollView and a
 * ContentBinding. Every reference is set once by the constructor and cannot change afterwards.
 * Apart from passing its first three arguments to ViewDataBinding, the class adds no behaviour of
 * its own. How a DetailsViewModel is stored and applied to these views is left to the subclass
 * through the abstract setViewModel.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.seldetia.util.CircularGradientImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * Not assigned anywhere in this class, so it stays null until a subclass sets it in
     * setViewModel; code reading it before then must allow for null.
     */
    public DetailsViewModel mViewModel;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    public final LinearLayout linearLayout5;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final LinearLayout linearLayout6;

    /**
     * First of six SwitchCompat references spread through the list; the class attaches no
     * listeners to any of them, so reacting to a toggle is done by code outside it.
     */
    public final SwitchCompat switchCompat1;

    public final LinearLayout linearLayout7;

    public final LinearLayout linearLayout8;

    public final LinearLayout linearLayout9;

    public final LinearLayout linearLayout10;

    public final LinearLayout linearLayout11;

    public final LinearLayout linearLayout12;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final LinearLayout linearLayout13;

    public final ConstraintLayout constraintLayout1;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final LinearLayout linearLayout14;

    public final LinearLayout linearLayout15;

    public final LinearLayout linearLayout16;

    public final LinearLayout linearLayout17;

    public final TextView textView13;

    public final TextView textView14;

    public final LinearLayout linearLayout18;

    public final LinearLayout linearLayout19;

    public final TextView textView15;

    public final LinearLayout linearLayout20;

    public final LinearLayout linearLayout21;

    public final TextView textView16;

    public final TextView textView17;

    public final LinearLayout linearLayout22;

    public final LinearLayout linearLayout23;

    public final FrameLayout frameLayout1;

    public final LinearLayout linearLayout24;

    public final LinearLayout linearLayout25;

    public final LinearLayout linearLayout26;

    /**
     * One of three CircularProgressIndicator fields; together with progressBar they are only
     * stored here, and this class never changes their visibility or progress.
     */
    public final CircularProgressIndicator circularProgressIndicator1;

    public final LinearLayout linearLayout27;

    public final LinearLayout linearLayout28;

    public final FrameLayout frameLayout2;

    public final TextView textView18;

    public final LinearLayout linearLayout29;

    public final CircularProgressIndicator circularProgressIndicator2;

    /**
     * The one field typed with a view class from the app's own util package rather than a platform
     * or support-library widget.
     */
    public final CircularGradientImageView circularGradientImageView;

    public final TextView textView19;

    public final TextView textView20;

    public final TextView textView21;

    public final LinearLayout linearLayout30;

    public final SwitchCompat switchCompat2;

    /**
     * The only scrolling container held here; the class does not set its scroll position, so
     * scroll state is managed by whoever uses the binding.
     */
    public final NestedScrollView nestedScrollView;

    public final ConstraintLayout constraintLayout2;

    public final CircularProgressIndicator circularProgressIndicator3;

    public final FrameLayout frameLayout3;

    /**
     * Unlike the other fields, it is typed as ContentBinding rather than as a widget class.
     */
    public final ContentBinding contentBinding;

    public final LinearLayout linearLayout31;

    public final LinearLayout linearLayout32;

    public final ProgressBar progressBar;

    public final TextView textView22;

    public final TextView textView23;

    public final LinearLayout linearLayout33;

    public final LinearLayout linearLayout34;

    public final SwitchCompat switchCompat3;

    public final SwitchCompat switchCompat4;

    public final SwitchCompat switchCompat5;

    public final FrameLayout frameLayout4;

    public final FrameLayout frameLayout5;

    public final TextView textView24;

    public final LinearLayout linearLayout35;

    public final LinearLayout linearLayout36;

    public final SwitchCompat switchCompat6;

    /**
     * Arguments are positional and many share a type, so the caller's order must match this list
     * exactly; swapping two LinearLayout or TextView arguments still compiles but points fields at
     * the wrong views.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
        LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView1, TextView textView2,
        TextView textView3, LinearLayout linearLayout6, SwitchCompat switchCompat1, LinearLayout linearLayout7,
        LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11,
        LinearLayout linearLayout12, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
        LinearLayout linearLayout13, ConstraintLayout constraintLayout1, TextView textView8, TextView textView9,
        TextView textView10, TextView textView11, TextView textView12, LinearLayout linearLayout14, LinearLayout linearLayout15,
        LinearLayout linearLayout16, LinearLayout linearLayout17, TextView textView13, TextView textView14,
        LinearLayout linearLayout18, LinearLayout linearLayout19, TextView textView15, LinearLayout linearLayout20,
        LinearLayout linearLayout21, TextView textView16, TextView textView17, LinearLayout linearLayout22,
        LinearLayout linearLayout23, FrameLayout frameLayout1, LinearLayout linearLayout24, LinearLayout linearLayout25,
        LinearLayout linearLayout26, CircularProgressIndicator circularProgressIndicator1, LinearLayout linearLayout27,
        LinearLayout linearLayout28, FrameLayout frameLayout2, TextView textView18, LinearLayout linearLayout29,
        CircularProgressIndicator circularProgressIndicator2, CircularGradientImageView circularGradientImageView,
        TextView textView19, TextView textView20, TextView textView21, LinearLayout linearLayout30,
        SwitchCompat switchCompat2, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout2,
        CircularProgressIndicator circularProgressIndicator3, FrameLayout frameLayout3, ContentBinding contentBinding,
        LinearLayout linearLayout31, LinearLayout linearLayout32, ProgressBar progressBar, TextView textView22,
        TextView textView23, LinearLayout linearLayout33, LinearLayout linearLayout34, SwitchCompat switchCompat3,
        SwitchCompat switchCompat4, SwitchCompat switchCompat5, FrameLayout frameLayout4, FrameLayout frameLayout5,
        TextView textView24, LinearLayout linearLayout35, LinearLayout linearLayout36, SwitchCompat switchCompat6
    ) {
        // The binding component, root view and local field count are passed to ViewDataBinding
        // unchanged, and Java requires this call to come before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned from the parameter of the same name; adding a view means
        // adding the field, the parameter and this assignment together, or the field will not
        // compile as final.
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout6 = linearLayout6;
        this.switchCompat1 = switchCompat1;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.linearLayout13 = linearLayout13;
        this.constraintLayout1 = constraintLayout1;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.linearLayout17 = linearLayout17;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.linearLayout18 = linearLayout18;
        this.linearLayout19 = linearLayout19;
        this.textView15 = textView15;
        this.linearLayout20 = linearLayout20;
        this.linearLayout21 = linearLayout21;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.linearLayout22 = linearLayout22;
        this.linearLayout23 = linearLayout23;
        this.frameLayout1 = frameLayout1;
        this.linearLayout24 = linearLayout24;
        this.linearLayout25 = linearLayout25;
        this.linearLayout26 = linearLayout26;
        this.circularProgressIndicator1 = circularProgressIndicator1;
        this.linearLayout27 = linearLayout27;
        this.linearLayout28 = linearLayout28;
        this.frameLayout2 = frameLayout2;
        this.textView18 = textView18;
        this.linearLayout29 = linearLayout29;
        this.circularProgressIndicator2 = circularProgressIndicator2;
        this.circularGradientImageView = circularGradientImageView;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.linearLayout30 = linearLayout30;
        this.switchCompat2 = switchCompat2;
        this.nestedScrollView = nestedScrollView;
        this.constraintLayout2 = constraintLayout2;
        this.circularProgressIndicator3 = circularProgressIndicator3;
        this.frameLayout3 = frameLayout3;
        this.contentBinding = contentBinding;
        this.linearLayout31 = linearLayout31;
        this.linearLayout32 = linearLayout32;
        this.progressBar = progressBar;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.linearLayout33 = linearLayout33;
        this.linearLayout34 = linearLayout34;
        this.switchCompat3 = switchCompat3;
        this.switchCompat4 = switchCompat4;
        this.switchCompat5 = switchCompat5;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.textView24 = textView24;
        this.linearLayout35 = linearLayout35;
        this.linearLayout36 = linearLayout36;
        this.switchCompat6 = switchCompat6;
    }

    /**
     * The subclass provides the body; nothing in this class calls it.
     */
    public abstract void setViewModel(DetailsViewModel viewModel);

}
