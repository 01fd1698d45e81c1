/*
 * Builds an AlertDialog listing the given audio tracks with the active one preselected, and
 * reports back through the listener: a tap dismisses the dialog and sends the chosen track id,
 * while closing it any other way calls onDismiss instead. The selected flag links the two paths,
 * because dismissing after a tap also fires the dismiss listener. Each show builds a fresh dialog,
 * and dismiss closes the latest one.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio track chooser of the cast controls: the receiver's audio tracks with the active one
 * checked. With no tracks it only says that there are none.
 */
public final class PlaybackControls {

    public interface TrackSelectionListener {
        void onDismiss();

        void onTrackSelected(Long trackId);
    }

    private final Activity activity;
    private final int titleId;
    private final int defaultLabelId;
    private final int emptyLabelId;
    private final List<MediaTrack> tracks = new ArrayList<>();
    private final Long activeTrackId;
    private final TrackSelectionListener listener;
    private boolean selected;
    private AlertDialog dialog;

    /**
     * Copies the raw list into its own, so later changes to the caller's list don't alter the
     * dialog; null means no tracks.
     */
    public PlaybackControls(Activity activity, int titleId, int defaultLabelId, int emptyLabelId, List tracks,
                            Long activeTrackId, TrackSelectionListener listener) {
        this.activity = activity;
        this.titleId = titleId;
        this.defaultLabelId = defaultLabelId;
        this.emptyLabelId = emptyLabelId;
        this.activeTrackId = activeTrackId;
        this.listener = listener;
        if (tracks != null) {
            this.tracks.addAll(tracks);
        }
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(titleId);
        if (tracks.isEmpty()) {
            builder.setMessage(emptyLabelId);
        } else {
            CharSequence[] labels = new CharSequence[tracks.size()];
            int checked = -1;
            for (int i = 0; i < tracks.size(); i++) {
                MediaTrack track = tracks.get(i);
                // Label falls back from name to language to the default string; e.g. tracks
                // English (id 1) and an unnamed French one (id 2) with active id 2 give labels
                // English, fr and checked index 1, while -1 leaves nothing checked.
                String label = track.getName() != null ? track.getName() : track.getLanguage();
                labels[i] = label != null ? label : activity.getString(defaultLabelId);
                if (activeTrackId != null && track.getId() == activeTrackId) {
                    checked = i;
                }
            }
            builder.setSingleChoiceItems(labels, checked, (DialogInterface d, int which) -> {
                selected = true;
                d.dismiss();
                listener.onTrackSelected(tracks.get(which).getId());
            });
        }
        selected = false;
        dialog = builder.setOnDismissListener(d -> {
            if (!selected) {
                listener.onDismiss();
            }
        }).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
