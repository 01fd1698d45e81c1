/*
 * Keeps a pool of up to five RippleHostView children and lends one to each RippleHostKey, tracking
 * who holds which through viewAssignments. obtainView returns the key's current view, else a
 * returned one from recycledViews, else it adds a new child until the limit and after that takes
 * views in rotation from their current holders. recycleView gives a key's view back to
 * recycledViews. The group measures itself as zero size and does not lay out or request layout, so
 * lending views never triggers a layout pass.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.material.ripple.RippleHostKey;
import androidx.compose.material.ripple.RippleHostView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ViewRecyclerLayout extends ViewGroup {
    /**
     * Limit on the number of children. nextViewIndex cycles through 0..maxViews-1, so allViews
     * never grows beyond five views.
     */
    public final int maxViews;
    public int nextViewIndex;
    public final List allViews = new ArrayList();
    public final List recycledViews = new ArrayList();
    public final ViewAssignments viewAssignments = new ViewAssignments();

    public ViewRecyclerLayout(Context context) {
        super(context);
        this.maxViews = 5;
        // Without clipping, the children can draw outside this zero-size group.
        setClipChildren(false);
        RippleHostView recyclableView = new RippleHostView(context);
        addView(recyclableView);
        this.allViews.add(recyclableView);
        this.recycledViews.add(recyclableView);
        // Index 0 already holds the view made in the constructor, so the next new view takes slot
        // 1.
        this.nextViewIndex = 1;
        setTag(ResourceIds6.ResourceIdK, Boolean.TRUE);
    }

    /**
     * The key is reset even when it holds no view; a view is returned to the free list only if the
     * key had one.
     */
    public final void recycleView(RippleHostKey viewItem) {
        viewItem.onResetRippleHostView();
        RippleHostView assignedView = this.viewAssignments.getAssignedView(viewItem);
        if (assignedView != null) {
            assignedView.disposeRipple();
            this.viewAssignments.unassign(viewItem);
            this.recycledViews.add(assignedView);
        }
    }

    public final RippleHostView obtainView(RippleHostKey viewItem) {
        RippleHostView assignedView = this.viewAssignments.getAssignedView(viewItem);
        if (assignedView != null) {
            return assignedView;
        }
        // A view comes from the free list before any new view is made or taken from another key.
        RippleHostView recyclableViewRemoveFirstOrNull = (RippleHostView) CollectionsKt.removeFirstOrNull(this.recycledViews);
        if (recyclableViewRemoveFirstOrNull == null) {
            // No free view: add a new one until the limit, then reuse views in rotation.
            if (this.nextViewIndex > CollectionsKt.getLastIndex(this.allViews)) {
                RippleHostView recyclableView = new RippleHostView(getContext());
                addView(recyclableView);
                this.allViews.add(recyclableView);
                recyclableViewRemoveFirstOrNull = recyclableView;
            } else {
                // When the pool is full, the view at nextViewIndex is taken from its current
                // holder: that key is reset and unassigned, and its ripple disposed, before the
                // new key gets it.
                recyclableViewRemoveFirstOrNull = (RippleHostView) this.allViews.get(this.nextViewIndex);
                RippleHostKey assignedItem = this.viewAssignments.getAssignedItem(recyclableViewRemoveFirstOrNull);
                if (assignedItem != null) {
                    assignedItem.onResetRippleHostView();
                    this.viewAssignments.unassign(assignedItem);
                    recyclableViewRemoveFirstOrNull.disposeRipple();
                }
            }
            // Moves the rotation on only when no free view was found, wrapping to 0 after index 4.
            // For example, with five views and index 4, view 4 is taken and the index becomes 0.
            int i = this.nextViewIndex;
            if (i < this.maxViews - 1) {
                this.nextViewIndex = i + 1;
            } else {
                this.nextViewIndex = 0;
            }
        }
        this.viewAssignments.assign(viewItem, recyclableViewRemoveFirstOrNull);
        return recyclableViewRemoveFirstOrNull;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Measures as 0 by 0 whatever the parent offers.
        setMeasuredDimension(0, 0);
    }

    /**
     * Empty on purpose: requestLayout does not call super, so layout requests from the ripple
     * views go no further up.
     */
    @Override
    public void requestLayout() {
    }
}
