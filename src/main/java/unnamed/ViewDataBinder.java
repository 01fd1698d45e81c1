/*
 * Holds the views of the plan purchase dialog as final fields: the close controls, the plan value
 * indicator, the coupon entry and coupon cards, the price and the continue button. A subclass
 * fills them by passing each view to the constructor. This class does no lookups or binding of its
 * own. The subclass supplies the views in this exact parameter order and implements the data
 * binding callbacks. Field types are fixed here, so changing a view's widget class in the layout
 * means changing both this class and the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base of the plan purchase dialog binding (FormLayoutBinding): plan, coupon and purchase views.
 */
public abstract class ViewDataBinder extends ViewDataBinding {
    public final ImageButton customDialogCloseTooltip;
    public final EditText discountPercentage;
    public final TextView couponBtnsLayout;
    public final CircularProgressIndicator customDialogPlanValue;
    public final View customDialogPlanDesc;
    public final EditText couponValueError;
    public final FrameLayout rootLayout;
    public final TextView customDialogClosedBtn;
    public final LinearLayout customDialog;
    public final EditText discountCode;
    public final TextView customDialogWishUs;
    public final CardView couponCardView;
    public final TextView couponTitle;
    public final ImageView showCoupon;
    public final EditText closeCoupon;
    public final CardView couponPrice;
    public final TextView price;
    public final TextView continueToPurchaseBtn;

    /**
     * Parameters map one-to-one onto the fields in declaration order. Many of them share a type
     * (four EditTexts, six TextViews), so swapping two arguments of the same type still compiles
     * but binds the wrong views.
     */
    public ViewDataBinder(Object bindingComponent, View root, int localFieldCount, ImageButton customDialogCloseTooltip, EditText discountPercentage, TextView couponBtnsLayout, CircularProgressIndicator customDialogPlanValue, View customDialogPlanDesc, EditText couponValueError, FrameLayout rootLayout, TextView customDialogClosedBtn, LinearLayout customDialog, EditText discountCode, TextView customDialogWishUs, CardView couponCardView, TextView couponTitle, ImageView showCoupon, EditText closeCoupon, CardView couponPrice, TextView price, TextView continueToPurchaseBtn) {
        // The base constructor gets the component as Object, along with the root. localFieldCount
        // tells it how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.customDialogCloseTooltip = customDialogCloseTooltip;
        this.discountPercentage = discountPercentage;
        this.couponBtnsLayout = couponBtnsLayout;
        this.customDialogPlanValue = customDialogPlanValue;
        this.customDialogPlanDesc = customDialogPlanDesc;
        this.couponValueError = couponValueError;
        this.rootLayout = rootLayout;
        this.customDialogClosedBtn = customDialogClosedBtn;
        this.customDialog = customDialog;
        this.discountCode = discountCode;
        this.customDialogWishUs = customDialogWishUs;
        this.couponCardView = couponCardView;
        this.couponTitle = couponTitle;
        this.showCoupon = showCoupon;
        this.closeCoupon = closeCoupon;
        this.couponPrice = couponPrice;
        this.price = price;
        this.continueToPurchaseBtn = continueToPurchaseBtn;
    }
}
