/*
 * Holds the views of the update screen, looked up once by id from an inflated root, so
 * UpdateActivity can show version details, a progress section, a forced-update notice and the
 * update and later buttons without repeated lookups. inflate creates the tree detached from any
 * parent, so the caller attaches getRoot() itself, for example as the activity's content view. Ids
 * come from ViewIds and the layout from LayoutIds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the activity_update layout (UpdateActivity). */
public final class UpdateActivityBinding implements ViewBinding {
    public final View root;
    public final LinearLayout cardContent;
    public final ImageView headerIcon;
    public final LinearLayout layoutInfo;
    public final TextView textTitle;
    public final TextView textMessage;
    public final TextView textCurrentVersion;
    public final TextView textLatestVersion;
    public final TextView textForceNotice;
    public final LinearLayout layoutProgress;
    public final TextView textStatus;
    public final ProgressBar progressBar;
    public final TextView textPercent;
    public final Button buttonUpdate;
    public final Button buttonLater;

    /**
     * Each findViewById returns null when the layout lacks that id, and nothing is checked here,
     * so a missing view only shows up when a caller touches that field.
     */
    public UpdateActivityBinding(View root) {
        this.root = root;
        cardContent = root.findViewById(ViewIds.cardContent);
        headerIcon = root.findViewById(ViewIds.headerIcon);
        layoutInfo = root.findViewById(ViewIds.layoutInfo);
        textTitle = root.findViewById(ViewIds.textTitle);
        textMessage = root.findViewById(ViewIds.textMessage);
        textCurrentVersion = root.findViewById(ViewIds.textCurrentVersion);
        textLatestVersion = root.findViewById(ViewIds.textLatestVersion);
        textForceNotice = root.findViewById(ViewIds.textForceNotice);
        layoutProgress = root.findViewById(ViewIds.layoutProgress);
        textStatus = root.findViewById(ViewIds.textStatus);
        progressBar = root.findViewById(ViewIds.progressBar);
        textPercent = root.findViewById(ViewIds.textPercent);
        buttonUpdate = root.findViewById(ViewIds.buttonUpdate);
        buttonLater = root.findViewById(ViewIds.buttonLater);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static UpdateActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the layout's root params are not resolved
        // against a parent, and the view stays unattached until the activity adds it.
        return new UpdateActivityBinding(inflater.inflate(LayoutIds.activityUpdate, null, false));
    }
}
