/*
 * Holds the views of one list row, looked up once when the binding is made, so they can be read
 * through the fields without searching the layout again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldetia.R;

/** View binding of item_list_entry: one My list row of SavedPaymentAdapter. */
public final class ItemBinding {
    public final View root;
    public final TextView titleText;
    public final ImageView iconImage;
    public final View editButton, deleteButton;

    /**
     * If an id is missing from the given root, that field stays null, because findViewById returns
     * null.
     */
    public ItemBinding(View root) {
        this.root = root;
        titleText = root.findViewById(R.id.titleText);
        iconImage = root.findViewById(R.id.iconImage);
        editButton = root.findViewById(R.id.editButton);
        deleteButton = root.findViewById(R.id.deleteButton);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ItemBinding(inflater.inflate(R.layout.item_list_entry, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
