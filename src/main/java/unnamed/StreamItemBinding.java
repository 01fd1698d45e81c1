/*
 * View binding for a stream row. bind looks up the six child views by id under a FrameLayout root,
 * and inflate creates the item_stream layout and passes it to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.seldetia.R;

/** View binding of item_stream: one stream or server row (card, artwork, names, VIP badge). */
public final class StreamItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout card;
    public final ImageView artwork;
    public final TextView title;
    public final TextView vipBadge;
    public final TextView serverName;
    public final TextView streamName;

    public StreamItemBinding(FrameLayout root, FrameLayout card, ImageView artwork, TextView title, TextView vipBadge,
            TextView serverName, TextView streamName) {
        this.root = root;
        this.card = card;
        this.artwork = artwork;
        this.title = title;
        this.vipBadge = vipBadge;
        this.serverName = serverName;
        this.streamName = streamName;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static StreamItemBinding bind(View view) {
        // The view passed in must itself be a FrameLayout, or the cast throws ClassCastException.
        FrameLayout root = (FrameLayout) view;
        // findViewById gives null for an id missing from the layout, and that field then stays
        // null with no error.
        return new StreamItemBinding(root, view.findViewById(R.id.card), view.findViewById(R.id.artwork),
                view.findViewById(R.id.title), view.findViewById(R.id.vipBadge), view.findViewById(R.id.serverName),
                view.findViewById(R.id.streamName));
    }

    public static StreamItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_stream, parent, false);
        // attachToParent true needs a non-null parent, because addView is called here without a
        // check.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
