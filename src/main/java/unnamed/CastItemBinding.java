/*
 * Wraps one inflated item_cast view and caches its child views, found by ViewIds5 ids once at
 * construction, so a holder can fill the photo and texts without new lookups on each bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** View binding of item_cast: one cast member (photo, name, character) of CastAdapter. */
public final class CastItemBinding {
    public final View root;
    public final View castItem;
    public final ImageView castImage;
    public final TextView castName;
    public final TextView castCharacter;

    public CastItemBinding(View root) {
        this.root = root;
        // A lookup yields null when the layout has no view with that id, and the field then stays
        // null.
        castItem = root.findViewById(ViewIds5.castItem);
        castImage = root.findViewById(ViewIds5.castImage);
        castName = root.findViewById(ViewIds5.castName);
        castCharacter = root.findViewById(ViewIds5.castCharacter);
    }

    /**
     * With attach true, LayoutInflater returns parent instead of the new row, so root and every
     * lookup then refer to the parent.
     */
    public static CastItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CastItemBinding(inflater.inflate(LayoutIds.itemCast, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
