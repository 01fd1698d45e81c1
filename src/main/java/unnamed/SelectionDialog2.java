/*
 * Shows the labels in the options' order and checks the option whose key equals selectedKey, or
 * none (-1) when no key matches. A tap dismisses the dialog, then passes the tapped option to the
 * listener.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;
import java.util.Objects;

/** A single-choice picker: the options' labels with the selected key checked; a tap closes it and hands over that option. */
public final class SelectionDialog2 {
    public static final class Option {
        public final String key;
        public final String label;

        public Option(String key, String label) {
            this.key = key;
            this.label = label;
        }
    }

    public interface Listener {
        void onSelected(Option option);
    }

    public static void show(Activity activity, List<Option> options, String selectedKey, Listener listener) {
        String[] labels = new String[options.size()];
        int checked = -1;
        for (int i = 0; i < labels.length; i++) {
            labels[i] = options.get(i).label;
            // Objects.equals lets a null key match a null selectedKey; with duplicate keys the
            // last match is checked.
            if (Objects.equals(options.get(i).key, selectedKey)) checked = i;
        }
        new AlertDialog.Builder(activity).setSingleChoiceItems(labels, checked, (dialog, which) -> {
            dialog.dismiss();
            listener.onSelected(options.get(which));
        }).show();
    }
}
