/*
 * Holds the sheet's eight views as final fields, each set once from the constructor. A subclass
 * finds the views and passes them in, together with the count of observed fields that
 * ViewDataBinding needs.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Base of the paged sheet binding (SheetLayoutBinding): pager under a swipe refresh, progress,
 * message and two buttons.
 */
public abstract class SheetLayoutBindingBase extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final LinearLayout buttonContainer;
    public final LinearLayout messageContainer;
    public final TextView messageText;
    public final CircularProgressIndicator progressIndicator;
    public final ViewPager2 viewPager;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The views are stored as given, with no null check, so a view passed as null leaves its field
     * null.
     */
    public SheetLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, LinearLayout buttonContainer, LinearLayout messageContainer, TextView messageText, CircularProgressIndicator progressIndicator, ViewPager2 viewPager, SwipeRefreshLayout swipeRefresh) {
        // localFieldCount tells ViewDataBinding how many observable fields it tracks for change
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.messageContainer = messageContainer;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
        this.viewPager = viewPager;
        this.swipeRefresh = swipeRefresh;
    }
}
