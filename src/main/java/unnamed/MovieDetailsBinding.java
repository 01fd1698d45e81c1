/*
 * Data-binding class for a movie details layout. The static table maps each layout view id to a
 * slot in a 100-entry bindings array. The constructor casts those slots to concrete view types and
 * hands them to the superclass. Two ObservableFields on the view model, title and subtitle, feed
 * the text of statusText and languageText. Changes are tracked as bits in mDirtyFlags: 0x1 means
 * title changed, 0x2 subtitle changed, 0x4 view model replaced and 0x8 full invalidation.
 * executeBindings takes and clears these bits, then updates only the views whose bits are set. The
 * bits are guarded by synchronizing on the binding.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.seldetia.ui.player.views.EasyPlexPlayerView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class MovieDetailsBinding extends MovieDetailsBinding3 {
    /**
     * Null means the layout has no included sub-layouts that need their own bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its index in the bindings array; the entries run from 3 to 99.
     * Indices 0, 1 and 2 are not here, because mapBindings finds those views by their tags. That
     * is why the constructor later clears the tags on rootLayout, statusText and languageText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.view3, 3);
        sViewsWithIds.put(ViewIds.coordinatorLayout, 4);
        sViewsWithIds.put(ViewIds.playerView, 5);
        sViewsWithIds.put(ViewIds.linearLayout6, 6);
        sViewsWithIds.put(ViewIds.textView7, 7);
        sViewsWithIds.put(ViewIds.frameLayout8, 8);
        sViewsWithIds.put(ViewIds.button9, 9);
        sViewsWithIds.put(ViewIds.imageView10, 10);
        sViewsWithIds.put(ViewIds.cardView11, 11);
        sViewsWithIds.put(ViewIds.gridItemImageView12, 12);
        sViewsWithIds.put(ViewIds.cardView13, 13);
        sViewsWithIds.put(ViewIds.gridItemImageView14, 14);
        sViewsWithIds.put(ViewIds.linearLayout15, 15);
        sViewsWithIds.put(ViewIds.linearLayout16, 16);
        sViewsWithIds.put(ViewIds.linearLayout17, 17);
        sViewsWithIds.put(ViewIds.frameLayout18, 18);
        sViewsWithIds.put(ViewIds.imageView19, 19);
        sViewsWithIds.put(ViewIds.imageView20, 20);
        sViewsWithIds.put(ViewIds.imageView21, 21);
        sViewsWithIds.put(ViewIds.imageView22, 22);
        sViewsWithIds.put(ViewIds.button23, 23);
        sViewsWithIds.put(ViewIds.button24, 24);
        sViewsWithIds.put(ViewIds.frameLayout25, 25);
        sViewsWithIds.put(ViewIds.imageView26, 26);
        sViewsWithIds.put(ViewIds.textView27, 27);
        sViewsWithIds.put(ViewIds.button28, 28);
        sViewsWithIds.put(ViewIds.imageView29, 29);
        sViewsWithIds.put(ViewIds.frameLayout30, 30);
        sViewsWithIds.put(ViewIds.imageView31, 31);
        sViewsWithIds.put(ViewIds.nestedScrollView32, 32);
        sViewsWithIds.put(ViewIds.recyclerView33, 33);
        sViewsWithIds.put(ViewIds.recyclerView34, 34);
        sViewsWithIds.put(ViewIds.frameLayout35, 35);
        sViewsWithIds.put(ViewIds.imageView36, 36);
        sViewsWithIds.put(ViewIds.nestedScrollView37, 37);
        sViewsWithIds.put(ViewIds.recyclerView38, 38);
        sViewsWithIds.put(ViewIds.frameLayout39, 39);
        sViewsWithIds.put(ViewIds.imageView40, 40);
        sViewsWithIds.put(ViewIds.relativeLayout41, 41);
        sViewsWithIds.put(ViewIds.textView42, 42);
        sViewsWithIds.put(ViewIds.spinner43, 43);
        sViewsWithIds.put(ViewIds.recyclerView44, 44);
        sViewsWithIds.put(ViewIds.linearLayout45, 45);
        sViewsWithIds.put(ViewIds.textView46, 46);
        sViewsWithIds.put(ViewIds.frameLayout47, 47);
        sViewsWithIds.put(ViewIds.imageView48, 48);
        sViewsWithIds.put(ViewIds.relativeLayout49, 49);
        sViewsWithIds.put(ViewIds.textView50, 50);
        sViewsWithIds.put(ViewIds.spinner51, 51);
        sViewsWithIds.put(ViewIds.recyclerView52, 52);
        sViewsWithIds.put(ViewIds.linearLayout53, 53);
        sViewsWithIds.put(ViewIds.textView54, 54);
        sViewsWithIds.put(ViewIds.frameLayout55, 55);
        sViewsWithIds.put(ViewIds.relativeLayout56, 56);
        sViewsWithIds.put(ViewIds.textView57, 57);
        sViewsWithIds.put(ViewIds.nestedScrollView58, 58);
        sViewsWithIds.put(ViewIds.imageView59, 59);
        sViewsWithIds.put(ViewIds.view60, 60);
        sViewsWithIds.put(ViewIds.recyclerView61, 61);
        sViewsWithIds.put(ViewIds.frameLayout62, 62);
        sViewsWithIds.put(ViewIds.imageView63, 63);
        sViewsWithIds.put(ViewIds.relativeLayout64, 64);
        sViewsWithIds.put(ViewIds.textView65, 65);
        sViewsWithIds.put(ViewIds.spinner66, 66);
        sViewsWithIds.put(ViewIds.recyclerView67, 67);
        sViewsWithIds.put(ViewIds.frameLayout68, 68);
        sViewsWithIds.put(ViewIds.progressIndicator, 69);
        sViewsWithIds.put(ViewIds.constraintLayout, 70);
        sViewsWithIds.put(ViewIds.cardView71, 71);
        sViewsWithIds.put(ViewIds.imageView72, 72);
        sViewsWithIds.put(ViewIds.linearLayout73, 73);
        sViewsWithIds.put(ViewIds.textView74, 74);
        sViewsWithIds.put(ViewIds.textView75, 75);
        sViewsWithIds.put(ViewIds.textView76, 76);
        sViewsWithIds.put(ViewIds.textView77, 77);
        sViewsWithIds.put(ViewIds.textView78, 78);
        sViewsWithIds.put(ViewIds.linearLayout79, 79);
        sViewsWithIds.put(ViewIds.imageButton80, 80);
        sViewsWithIds.put(ViewIds.textView81, 81);
        sViewsWithIds.put(ViewIds.imageButton82, 82);
        sViewsWithIds.put(ViewIds.imageButton83, 83);
        sViewsWithIds.put(ViewIds.imageView84, 84);
        sViewsWithIds.put(ViewIds.ratingBar, 85);
        sViewsWithIds.put(ViewIds.textView86, 86);
        sViewsWithIds.put(ViewIds.linearLayout87, 87);
        sViewsWithIds.put(ViewIds.textView88, 88);
        sViewsWithIds.put(ViewIds.imageButton89, 89);
        sViewsWithIds.put(ViewIds.webView90, 90);
        sViewsWithIds.put(ViewIds.webView91, 91);
        sViewsWithIds.put(ViewIds.textView92, 92);
        sViewsWithIds.put(ViewIds.frameLayout93, 93);
        sViewsWithIds.put(ViewIds.frameLayout94, 94);
        sViewsWithIds.put(ViewIds.guideline95, 95);
        sViewsWithIds.put(ViewIds.guideline96, 96);
        sViewsWithIds.put(ViewIds.guideline97, 97);
        sViewsWithIds.put(ViewIds.guideline98, 98);
        sViewsWithIds.put(ViewIds.guideline99, 99);
    }

    public MovieDetailsBinding(DataBindingComponent component, View view) {
        // 100 is the size of the bindings array, one slot for each index 0 through 99.
        this(component, view, ViewDataBinding.mapBindings(component, view, 100, sIncludes, sViewsWithIds));
    }

    public MovieDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the number of observable fields the base class tracks. They match registration
        // slots 0 (title) and 1 (subtitle), which are used by updateRegistration and
        // onFieldChange.
        super(component, view, 2
                , (Button) bindings[9]
                , (FrameLayout) bindings[94]
                , (LinearLayout) bindings[16]
                , (ImageButton) bindings[82]
                , (ImageButton) bindings[80]
                , (ImageView) bindings[59]
                , (ImageView) bindings[20]
                , (ImageButton) bindings[83]
                , (ImageView) bindings[40]
                , (ImageView) bindings[10]
                , (ImageView) bindings[36]
                , (ImageView) bindings[48]
                , (ImageView) bindings[29]
                , (ImageView) bindings[63]
                , (ImageView) bindings[31]
                , (LinearLayout) bindings[87]
                , (ImageButton) bindings[89]
                , (TextView) bindings[88]
                , (CoordinatorLayout) bindings[4]
                , (TextView) bindings[92]
                , (TextView) bindings[57]
                , (TextView) bindings[65]
                , (GridItemImageView) bindings[14]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[56]
                , (FrameLayout) bindings[93]
                , (FrameLayout) bindings[39]
                , (FrameLayout) bindings[55]
                , (FrameLayout) bindings[47]
                , (FrameLayout) bindings[62]
                , (FrameLayout) bindings[35]
                , (FrameLayout) bindings[30]
                , (FrameLayout) bindings[68]
                , (RelativeLayout) bindings[64]
                , (ImageView) bindings[72]
                , (ImageView) bindings[22]
                , (ConstraintLayout) bindings[70]
                , (TextView) bindings[7]
                , (ImageView) bindings[19]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[26]
                , (RelativeLayout) bindings[41]
                , (SmartMaterialSpinner) bindings[43]
                , (TextView) bindings[27]
                , (ImageView) bindings[84]
                , (LinearLayout) bindings[79]
                , (TextView) bindings[81]
                , (CardView) bindings[71]
                , (LinearLayout) bindings[73]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[53]
                , (View) bindings[60]
                , (CardView) bindings[13]
                , (View) bindings[3]
                , (CircularProgressIndicator) bindings[69]
                , (NestedScrollView) bindings[37]
                , (AppCompatRatingBar) bindings[85]
                , (RecyclerView) bindings[61]
                , (RecyclerView) bindings[67]
                , (Button) bindings[28]
                , (RecyclerView) bindings[44]
                , (RecyclerView) bindings[38]
                , (RecyclerView) bindings[52]
                , (RecyclerView) bindings[33]
                , (RecyclerView) bindings[34]
                , (NestedScrollView) bindings[58]
                , (RelativeLayout) bindings[49]
                , (SmartMaterialSpinner) bindings[51]
                , (LinearLayout) bindings[15]
                , (SmartMaterialSpinner) bindings[66]
                , (NestedScrollView) bindings[32]
                , (TextView) bindings[77]
                , (TextView) bindings[75]
                , (TextView) bindings[76]
                , (TextView) bindings[78]
                , (TextView) bindings[74]
                , (Guideline) bindings[97]
                , (Guideline) bindings[95]
                , (Guideline) bindings[96]
                , (Guideline) bindings[98]
                , (Guideline) bindings[99]
                , (EasyPlexPlayerView) bindings[5]
                , (FrameLayout) bindings[18]
                , (Button) bindings[23]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[86]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[24]
                , (FrameLayout) bindings[25]
                , (TextView) bindings[46]
                , (TextView) bindings[42]
                , (TextView) bindings[54]
                , (TextView) bindings[50]
                , (WebView) bindings[90]
                , (WebView) bindings[91]
                , (GridItemImageView) bindings[12]
                , (CardView) bindings[11]
        );
        // Slot 0 is the layout's root view.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        statusText.setTag(null);
        languageText.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(view);
        // Sets the full-invalidation bit and schedules the first bind, so both texts are filled in
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs then sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleGet = null;
        // The inherited view model field is read once, so both branches use the same instance.
        DetailsViewModel viewModel = viewModelFactory;
        java.lang.String modelSubtitleGet = null;

        // 0xf covers all four bits. When none is set, no field is read or re-registered.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: the title changed, the view model changed, or everything was
            // invalidated. Example: after setViewModel the flags are 0x4, and both 0x4&0xd and
            // 0x4&0xe are nonzero, so both texts refresh. After only a title change the flags are
            // 0x1, and 0x1&0xe is 0, so the subtitle is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField modelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        modelTitle = viewModel.title;
                    }
                    // Points registration slot 0 at the current title field, or clears it when
                    // there is none. Later changes to that field then reach onChangemodelTitle.
                    updateRegistration(0, modelTitle);
                    if (modelTitle != null) {
                        modelTitleGet = (java.lang.String) modelTitle.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8: the subtitle changed, the view model changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField modelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        modelSubtitle = viewModel.subtitle;
                    }
                    // Slot 1 tracks the subtitle field, and its changes arrive through
                    // onChangemodelSubtitle.
                    updateRegistration(1, modelSubtitle);
                    if (modelSubtitle != null) {
                        modelSubtitleGet = (java.lang.String) modelSubtitle.get();
                    }
            }
        }
        // With no view model, or a null title field, modelTitleGet stays null and the text is set
        // to null.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(statusText, modelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(languageText, modelSubtitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from any source, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns instead of OR-ing, because 0x8 alone already falls inside both the
                // 0xd and the 0xe masks.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run on the next frame instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration: 0 for title and 1 for
        // subtitle.
        switch (localFieldId) {

            case 0 :
                return onChangemodelTitle((ObservableField) object, fieldId);

            case 1 :
                return onChangemodelSubtitle((ObservableField) object, fieldId);

        }
        return false;
    }
    public final boolean onChangemodelTitle(ObservableField modelTitle, int fieldId) {

        switch (fieldId) {

            // fieldId 0 is the whole-object notification an ObservableField sends when its value
            // is set.
            case 0:

                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    // Returning true tells the base class the binding is dirty and a rebind should
                    // be scheduled.
                    return true;
                }

        }
        return false;
    }
    public final boolean onChangemodelSubtitle(ObservableField modelSubtitle, int fieldId) {

        switch (fieldId) {

            case 0:

                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }

        }
        return false;
    }
    /**
     * Replacing the view model sets 0x4, which falls inside both masks, so both fields are re-read
     * and re-registered on the new model.
     */
    public void setViewModel(DetailsViewModel viewModel) {
        this.viewModelFactory = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 2 is the same variable id that setVariable routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 2 is known; any other id is reported as not set.
            case 2 :
                setViewModel((DetailsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
