/*
 * Builds a single-choice AlertDialog from a private copy of the track list. Index 0 stands for
 * subtitles off, and track i sits at index i + 1. A pick reports the chosen track's id, or null
 * for off. Closing without a pick reports onDismiss instead, and the selected flag tells the two
 * cases apart. setLoading changes the title while the dialog is open. updateTracks and setTracks
 * replace the list and rebuild an open dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitle chooser of the cast controls: "Off" followed by the receiver's text tracks, the
 * active one checked. While external subtitles load, the title says so.
 */
public final class CastControls {

    public interface TrackSelectionListener {
        void onDismiss();

        /**
         * trackId is null when the user chose the off entry.
         */
        void onTrackSelected(Long trackId);
    }

    private final Activity activity;
    private final TrackSelectionListener listener;
    private final List<MediaTrack> tracks = new ArrayList<>();
    private Long activeTrackId;
    private boolean loading;
    private boolean selected;
    private AlertDialog dialog;

    /**
     * Copies the raw list into its own ArrayList, so later changes to the caller's list do not
     * change the choices. A null list leaves only the off entry.
     */
    public CastControls(Activity activity, List tracks, Long activeTrackId, TrackSelectionListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.activeTrackId = activeTrackId;
        if (tracks != null) {
            this.tracks.addAll(tracks);
        }
    }

    public void show() {
        // Building a dialog on an activity that is finishing would fail to attach, so nothing is
        // shown.
        if (activity.isFinishing()) {
            return;
        }
        // There is one more label than there are tracks. For example, two tracks give labels[0] =
        // off, labels[1] and labels[2].
        CharSequence[] labels = new CharSequence[tracks.size() + 1];
        labels[0] = activity.getString(ResourceIds5.subtitlesDisabled);
        int checked = 0;
        for (int i = 0; i < tracks.size(); i++) {
            MediaTrack track = tracks.get(i);
            // A track with no name falls back to its language.
            labels[i + 1] = track.getName() != null ? track.getName() : track.getLanguage();
            // The Long is unboxed for the comparison. For example, with track ids 5 and 7 and
            // activeTrackId 7, checked becomes 2. With no match, off stays checked.
            if (activeTrackId != null && track.getId() == activeTrackId) {
                checked = i + 1;
            }
        }
        // Cleared on every show, so a selection made in an earlier dialog does not hide a later
        // cancel.
        selected = false;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(loading ? activity.getString(ResourceIds5.loadingSubtitles) : activity.getString(ResourceIds5.subtitlesEnabled))
                .setSingleChoiceItems(labels, checked, (DialogInterface d, int which) -> {
                    // Set before dismissing, so the dismiss listener sees a pick and does not also
                    // report onDismiss.
                    selected = true;
                    d.dismiss();
                    // which is shifted back by one to index the track list. For example, which 2
                    // gives tracks.get(1).
                    listener.onTrackSelected(which == 0 ? null : tracks.get(which - 1).getId());
                })
                .setOnDismissListener(d -> {
                    if (!selected) {
                        listener.onDismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * The flag is kept even when no dialog is open, so the next show picks the matching title. A
     * non-null message overrides the default title text.
     */
    public void setLoading(boolean loading, CharSequence message) {
        this.loading = loading;
        if (dialog != null && dialog.isShowing()) {
            dialog.setTitle(message != null ? message
                    : activity.getString(loading ? ResourceIds5.loadingSubtitles : ResourceIds5.subtitlesEnabled));
        }
    }

    // Replaces the list (after external subtitles arrived) and shows the dialog again.
    public void updateTracks(List newTracks, Long activeTrackId) {
        tracks.clear();
        if (newTracks != null) {
            tracks.addAll(newTracks);
        }
        this.activeTrackId = activeTrackId;
        if (dialog != null && dialog.isShowing()) {
            // The listener is removed first, so this programmatic close does not report onDismiss.
            // show then builds a new dialog with fresh listeners.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            show();
        }
    }

    /**
     * Same as updateTracks.
     */
    public void setTracks(List newTracks, Long activeTrackId) {
        updateTracks(newTracks, activeTrackId);
    }

    /**
     * Dismissing this way runs the dismiss listener, so onDismiss is reported unless a track was
     * picked.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
