/*
 * Data binding of a seven-view layout. The two-argument constructor maps tagged views into a
 * seven-slot array using sViewsWithIds, and the three-argument constructor casts each slot into
 * its field. With no variables or observed fields, the binding hooks return false or do nothing.
 * No inflate method is declared, so callers supply the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the trailer_preview layout (TrailerPreviewActivity); no variables. */
public class TrailerBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the array indexes read in the three-argument constructor. A
     * mismatch gives a ClassCastException or a null field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.toolbar, 0);
        sViewsWithIds.put(ViewIds5.posterImage, 1);
        sViewsWithIds.put(ViewIds5.titleText, 2);
        sViewsWithIds.put(ViewIds5.genresText, 3);
        sViewsWithIds.put(ViewIds5.releaseDateText, 4);
        sViewsWithIds.put(ViewIds5.mediaTypeText, 5);
        sViewsWithIds.put(ViewIds5.adViewContainer, 6);
    }

    public final Toolbar toolbar;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView genresText;
    public final TextView releaseDateText;
    public final TextView mediaTypeText;
    public final FrameLayout adViewContainer;

    public TrailerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the bindings array, one slot for each entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public TrailerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[0];
        posterImage = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        genresText = (TextView) bindings[3];
        releaseDateText = (TextView) bindings[4];
        mediaTypeText = (TextView) bindings[5];
        adViewContainer = (FrameLayout) bindings[6];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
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

    @Override
    protected void executeBindings() {
    }
}
