/*
 * Data binding for a layout whose views are found by id and handed to ScreenBindingBase as typed
 * fields; it declares no bound variables. The static table maps 34 view ids to slots in the array
 * that BindingBase.mapBindings builds. The constructor casts each slot to its view type, and the
 * dirty-flag methods only track whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.paypal.checkout.paymentbutton.PayPalButton;
import com.seldetia.R;

public class ScreenBinding extends ScreenBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;
    /**
     * A nonzero value means a rebind is pending; every access synchronizes on this.
     */
    public long dirtyFlags;

    static {
        // No included layouts are declared.
        sIncludes = null;
        // Keys are view ids and values are indices into the array passed to the constructor,
        // running from 1 to 34.
        sViewIds = new SparseIntArray();

        sViewIds.put(R.id.home_actions_search, 1);
        sViewIds.put(R.id.home_actions_account, 2);
        sViewIds.put(R.id.home_categories_title, 3);
        sViewIds.put(R.id.home_locale, 4);
        sViewIds.put(R.id.home_categories_holder, 5);
        sViewIds.put(R.id.home_categories_featured, 6);
        sViewIds.put(R.id.home_actions_holder, 7);
        sViewIds.put(R.id.home_actions_support, 8);
        sViewIds.put(R.id.home_actions_languages, 9);
        sViewIds.put(R.id.home_actions_languages_progress, 10);
        sViewIds.put(R.id.home_actions_languages_holder, 11);
        sViewIds.put(R.id.home_actions_languages_subtitle, 12);
        sViewIds.put(R.id.home_actions_bookmarks, 13);
        sViewIds.put(R.id.home_actions, 14);
        sViewIds.put(R.id.home_ads, 15);
        sViewIds.put(R.id.home_ads_layout, 16);
        sViewIds.put(R.id.home_ads_button, 17);
        sViewIds.put(R.id.home_actions_config, 18);
        sViewIds.put(R.id.home_header, 19);
        sViewIds.put(R.id.home_header_card, 20);
        sViewIds.put(R.id.home_header_title, 21);
        sViewIds.put(R.id.home_actions_help_card, 22);
        sViewIds.put(R.id.home_switch, 23);
        sViewIds.put(R.id.home_switch_layout, 24);
        sViewIds.put(R.id.home_chapters, 25);
        sViewIds.put(R.id.home_notice, 26);
        sViewIds.put(R.id.home_notice_holder, 27);
        sViewIds.put(R.id.home_notice_title, 28);
        sViewIds.put(R.id.home_tips, 29);
        sViewIds.put(R.id.home_actions_holder_primary, 30);
        sViewIds.put(R.id.home_tips_card, 31);
        sViewIds.put(R.id.home_brought, 32);
        sViewIds.put(R.id.home_actions_bookmarks_loading, 33);
        sViewIds.put(R.id.home_actions_bookmarks_indicator, 34);
    }

    public ScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast must match the view type in the layout for its slot, or creating the binding
        // fails with ClassCastException. Slot 0 is the only index not listed in the id table.
        super(dataBindingComponent, view, 0, (ImageButton) objArr[4], (FrameLayout) objArr[22], (CircularProgressIndicator) objArr[34], (View) objArr[33], (CardView) objArr[27], (TextView) objArr[28], (LinearLayout) objArr[16], (TextView) objArr[17], (TextView) objArr[18], (PayPalButton) objArr[32], (CardView) objArr[24], (LinearLayout) objArr[7], (LinearLayout) objArr[29], (TextView) objArr[6], (TextView) objArr[31], (TextView) objArr[5], (TextView) objArr[3], (CardView) objArr[26], (TextView) objArr[30], (FrameLayout) objArr[0], (LinearLayout) objArr[14], (TextView) objArr[12], (LinearLayout) objArr[11], (ProgressBar) objArr[10], (LinearLayout) objArr[9], (TextView) objArr[13], (NestedScrollView) objArr[2], (FrameLayout) objArr[1], (FrameLayout) objArr[8], (CardView) objArr[25], (RecyclerView) objArr[15], (CardView) objArr[20], (TextView) objArr[21], (CardView) objArr[19], (CardView) objArr[23]);

        // Starts with all bits set, and invalidateAll then narrows it to 1.
        this.dirtyFlags = -1;

        // Clears the tag of rootLayout before setRootTag is given the root view.
        this.rootLayout.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        // With no variables or expressions to evaluate, executing only clears the pending flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0 ;
        }
    }

    @Override
    public void invalidateAll() {
        // Marks a rebind as pending before requesting it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int i) {
        // There are no observed fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    public ScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        // 35 is the array size: slot 0 plus the 34 indices in sViewIds.
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 35, sIncludes, sViewIds));
    }
}
