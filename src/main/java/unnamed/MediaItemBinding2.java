/*
 * Binding for one item_media_row row. The constructor takes six views as arguments and stores them
 * under differently named fields, and it finds the action views and badges under root by id.
 * inflate builds the concrete Inflated subclass, whose hooks bind nothing, so callers fill the
 * public views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldetia.R;

/**
 * Binding of a row in the player's lists (item_media_row): poster, title, subtitle, meta and status
 * lines, the action row and the badges. The generated form passes its six views to the
 * constructor; the others are looked up under the root by id.
 */
public abstract class MediaItemBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final LinearLayout itemLayout;
    public final ImageView poster;
    public final TextView title;
    public final TextView subtitle;
    public final TextView meta;
    public final TextView statusText;
    public final View actionButton;
    public final TextView actionLabel;
    public final TextView actionText;
    public final View badge;
    public final View premiumBadge;

    /**
     * Arguments map to fields like this: caption becomes statusText, image becomes poster, info
     * becomes meta, and container fills both container and itemLayout, so those two fields always
     * hold the same view.
     */
    public MediaItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView caption, ImageView image,
            TextView subtitle, LinearLayout container, TextView info, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.itemLayout = container;
        this.poster = image;
        this.title = title;
        this.subtitle = subtitle;
        this.meta = info;
        this.statusText = caption;
        this.actionButton = root.findViewById(R.id.actionButton);
        this.actionLabel = root.findViewById(R.id.actionLabel);
        this.actionText = root.findViewById(R.id.actionText);
        this.badge = root.findViewById(R.id.badge);
        this.premiumBadge = root.findViewById(R.id.premiumBadge);
    }

    public static MediaItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attach false and added to the parent afterwards, so root is the
        // row itself. Inflating with attach true would return the parent instead, and the id
        // lookups would then run over the parent's tree.
        View root = inflater.inflate(R.layout.item_media_row, parent, false);
        if (attachToParent) parent.addView(root);
        return new Inflated(root);
    }

    /** The binding of an inflated item_media_row; it binds no variables. */
    static final class Inflated extends MediaItemBinding2 {
        Inflated(View root) {
            // root is cast to LinearLayout and passed as the container, so the row layout's top
            // element must be a LinearLayout, or a ClassCastException follows.
            super(null, root, 0, root.findViewById(R.id.statusText), root.findViewById(R.id.poster),
                    root.findViewById(R.id.subtitle), (LinearLayout) root, root.findViewById(R.id.meta),
                    root.findViewById(R.id.title));
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            return false;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }
}
