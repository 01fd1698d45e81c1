/*
 * Base binding shared by two different download layouts. One constructor fills the list set
 * (recycler, content layout, four row texts), and the other fills the root frame and six item
 * texts. Each constructor nulls the fields of the set it does not take, so a caller must know
 * which layout it holds and null-check fields from the other set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldetia.ui.downloadmanager.ui.customview.EmptyRecyclerView;

/**
 * Views of the download list layouts: the list with its row texts (DownloadItemBinding), or the
 * six-text row (DownloadItemBindingImpl); the views a layout lacks stay null.
 */
public abstract class DownloadItemBindingBase extends ViewDataBinding {
    public final EmptyRecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView detailText;
    public final FrameLayout rootLayout;
    public final TextView itemText1;
    public final TextView itemText2;
    public final TextView itemText3;
    public final TextView itemText4;
    public final TextView itemText5;
    public final TextView itemText6;

    /**
     * Six views after the count, against seven for the other constructor, so the overload is
     * chosen by arity and the two calls cannot be confused.
     */
    public DownloadItemBindingBase(Object bindingComponent, View root, int localFieldCount, EmptyRecyclerView recyclerView,
                                   LinearLayout contentLayout, TextView titleText, TextView subtitleText,
                                   TextView statusText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailText = detailText;
        // Java requires every final field to be assigned in each constructor. These nulls mark the
        // views that this layout does not have.
        this.rootLayout = null;
        this.itemText1 = null;
        this.itemText2 = null;
        this.itemText3 = null;
        this.itemText4 = null;
        this.itemText5 = null;
        this.itemText6 = null;
    }

    /**
     * The item texts arrive out of numeric order: 6, 3, 5, 2, 4, 1. For example, views a through f
     * passed after rootLayout give itemText6 = a, itemText3 = b, itemText5 = c, itemText2 = d,
     * itemText4 = e and itemText1 = f.
     */
    public DownloadItemBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout,
                                   TextView itemText6, TextView itemText3, TextView itemText5, TextView itemText2,
                                   TextView itemText4, TextView itemText1) {
        super(bindingComponent, root, localFieldCount);
        // The list set stays null in this form. Code that reads recyclerView or titleText must
        // check for null first.
        this.recyclerView = null;
        this.contentLayout = null;
        this.titleText = null;
        this.subtitleText = null;
        this.statusText = null;
        this.detailText = null;
        this.rootLayout = rootLayout;
        this.itemText1 = itemText1;
        this.itemText2 = itemText2;
        this.itemText3 = itemText3;
        this.itemText4 = itemText4;
        this.itemText5 = itemText5;
        this.itemText6 = itemText6;
    }
}
