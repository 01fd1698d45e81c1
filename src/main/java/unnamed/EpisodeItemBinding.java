/*
 * Data-binding class for a media row that has no bound variables. It maps the row's views into the
 * parent class's fields and otherwise only tracks a dirty flag. The constructor looks up the
 * views, tags the root and schedules a first rebind, and executeBindings just clears the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EpisodeItemBinding extends MediaItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {

        // Slots 1 to 5 hold the image, title, subtitle, caption and info views; slot 0 is the root
        // container, which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds5.image, 1);

        sViewsWithIds.put(ViewIds5.title, 2);

        sViewsWithIds.put(ViewIds5.subtitle, 3);

        sViewsWithIds.put(ViewIds5.caption, 4);

        sViewsWithIds.put(ViewIds5.info, 5);

    }

    public long mDirtyFlags;

    public EpisodeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public EpisodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the parent constructor's order, not slot order: caption 4, image 1,
        // subtitle 3, container 0, info 5, title 2.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ImageView) bindings[1]

                , (TextView) bindings[3]

                , (LinearLayout) bindings[0], (TextView) bindings[5]

                , (TextView) bindings[2]

        );

        this.mDirtyFlags = -1L;

        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set, so hasPendingBindings stays true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, any id is reported as set and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}
