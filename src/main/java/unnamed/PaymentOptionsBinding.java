/*
 * Abstract binding for the payment options screen whose views are handed in, already found,
 * through the constructor instead of being looked up here. A subclass builds it, passing the
 * number of observed fields on to ViewDataBinding, and implements setViewModel to take a
 * PaymentOptionsViewModel. The fields only keep the views; nothing in this class reads the view
 * model's visibilityState.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of the payment options layout: header, coupon input, the option lists and an action
 * button shown by the view model's visibility state. The generated Impl binds it.
 */
public abstract class PaymentOptionsBinding extends ViewDataBinding {
    public final ImageButton headerStartButton;
    public final ImageButton inputButton;
    public final TextView footerText;
    public final ImageButton actionButton;
    public final ImageButton headerEndButton;
    public final FrameLayout rootLayout;
    public final EditText inputField;
    public final LinearLayout listLayout;
    public final LinearLayout extraLayout;
    public final LinearLayout actionLayout;
    public final TextView sectionTitle;
    public final LinearLayout sectionLayout;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView footerList;
    public final RecyclerView optionsList;
    public final RecyclerView extraList;
    public final NestedScrollView scrollView;
    public final LinearLayout inputLayout;
    public final LinearLayout headerLayout;
    public final TextView listSubtitle;
    public final TextView headerTitle;
    public final TextView listTitle;
    public final Toolbar toolbar;

    /**
     * Public and nullable, and never assigned in this class; it holds a model only if the
     * subclass's setViewModel stores it here.
     */
    @Nullable
    public PaymentOptionsViewModel viewModel;

    /**
     * Each argument is stored as given, with no null check, so a view the caller could not find
     * stays null in its field. The caller must keep the parameter order, since many arguments
     * share a type and a swap such as listTitle with headerTitle would still compile.
     */
    public PaymentOptionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageButton headerStartButton,
            ImageButton inputButton,
            TextView footerText,
            ImageButton actionButton,
            ImageButton headerEndButton,
            FrameLayout rootLayout,
            EditText inputField,
            LinearLayout listLayout,
            LinearLayout extraLayout,
            LinearLayout actionLayout,
            TextView sectionTitle,
            LinearLayout sectionLayout,
            CircularProgressIndicator progressIndicator,
            RecyclerView footerList,
            RecyclerView optionsList,
            RecyclerView extraList,
            NestedScrollView scrollView,
            LinearLayout inputLayout,
            LinearLayout headerLayout,
            TextView listSubtitle,
            TextView headerTitle,
            TextView listTitle,
            Toolbar toolbar) {
        // localFieldCount sets how many observable fields ViewDataBinding keeps slots for;
        // visibilityState is an androidx ObservableField, so a subclass that observes it needs a
        // slot counted here.
        super(bindingComponent, root, localFieldCount);
        this.headerStartButton = headerStartButton;
        this.inputButton = inputButton;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.headerEndButton = headerEndButton;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.listLayout = listLayout;
        this.extraLayout = extraLayout;
        this.actionLayout = actionLayout;
        this.sectionTitle = sectionTitle;
        this.sectionLayout = sectionLayout;
        this.progressIndicator = progressIndicator;
        this.footerList = footerList;
        this.optionsList = optionsList;
        this.extraList = extraList;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.headerLayout = headerLayout;
        this.listSubtitle = listSubtitle;
        this.headerTitle = headerTitle;
        this.listTitle = listTitle;
        this.toolbar = toolbar;
    }

    /**
     * An implementation decides how the view model reaches the views; null is accepted, for
     * example to drop the model.
     */
    public abstract void setViewModel(@Nullable PaymentOptionsViewModel viewModel);
}
