/*
 * Builds a single-choice dialog from the seasons' numbers and checks the row of the current
 * season. A tap dismisses the dialog, then hands the tapped season to the listener.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.serie.Season;

import java.util.List;

/** The player's season picker: a list of the series' seasons with the playing one checked. */
public final class SeasonDialogs {
    private SeasonDialogs() {}

    public interface OnSeasonSelected {
        void onSeasonSelected(Season season);
    }

    public static void show(Context context, List<Season> seasons, String currentSeasonId, OnSeasonSelected listener) {
        // A null or empty list shows no dialog, so the listener is never called.
        if (seasons == null || seasons.isEmpty()) return;
        CharSequence[] names = new CharSequence[seasons.size()];
        int checked = -1;
        for (int i = 0; i < seasons.size(); i++) {
            Season season = seasons.get(i);
            names[i] = season.getSeasonNumber();
            // getId() is turned into text before comparing, so an id of 3 matches "3"; with no
            // match, checked stays -1 and no row is checked.
            if (currentSeasonId != null && currentSeasonId.equals(String.valueOf(season.getId()))) checked = i;
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onSeasonSelected(seasons.get(which));
                })
                .show();
    }
}
