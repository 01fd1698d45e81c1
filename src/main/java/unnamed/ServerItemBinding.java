/*
 * Holds the row's root and its two child views. inflate builds the layout and hands it to bind,
 * which either returns the binding or reports the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of a server row in the download sheet: the server's name and its download button. */
public final class ServerItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView serverName;

    public final View serverButton;

    public ServerItemBinding(LinearLayout root, TextView serverName, View serverButton) {
        this.root = root;
        this.serverName = serverName;
        this.serverButton = serverButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /** A missing view is reported with its resource name, and then null is returned. */
    public static ServerItemBinding bind(View view) {
        // id always holds the id just looked up, so the error names the first view that was not
        // found.
        int id = ViewIds.serverName;
        TextView serverName = ViewBindings.findChildViewById(view, id);
        if (serverName != null) {
            id = ViewIds.serverButton;
            View serverButton = ViewBindings.findChildViewById(view, id);
            if (serverButton != null) {
                // The layout's root must be a LinearLayout, or this cast throws.
                return new ServerItemBinding((LinearLayout) view, serverName, serverButton);
            }
        }
        ViewBindingErrors.missingRequiredView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ServerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params still apply, then added by hand when
        // attachToParent asks for it.
        View view = inflater.inflate(LayoutIds.itemServerDownload, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
