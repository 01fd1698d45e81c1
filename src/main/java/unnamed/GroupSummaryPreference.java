/*
 * Builds one preference that represents a collapsed list of preferences, using the library's
 * expand-button layout, icon and title. Its summary joins the titles of the listed preferences and
 * leaves out children whose parent group is already named. Its id is the parent's order plus one
 * million.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class GroupSummaryPreference extends Preference {
    public long orderKey;

    public GroupSummaryPreference(Context context, List<Preference> preferences, long parentOrder) {
        super(context);
        initDefaults();
        buildSummary(preferences);
        // Example: a parentOrder of 5 gives an orderKey of 1_000_005, which getId returns.
        this.orderKey = parentOrder + 1_000_000L;
    }

    public final void initDefaults() {
        setLayoutResource(androidx.preference.R.layout.expand_button);
        setIcon(androidx.preference.R.drawable.ic_arrow_down_24dp);
        setTitle(androidx.preference.R.string.expand_button_title);
        setOrder(999);
    }

    public final void buildSummary(List<Preference> list) {
        List<PreferenceGroup> parents = new ArrayList<>();
        CharSequence summary = null;

        for (Preference pref : list) {
            CharSequence title = pref.getTitle();
            boolean isGroup = pref instanceof PreferenceGroup;

            if (isGroup && !TextUtils.isEmpty(title)) {
                parents.add((PreferenceGroup) pref);
            }

            // children of an already listed group are not listed again
            if (parents.contains(pref.getParent())) {
                // A group nested in a listed group is recorded too, so its own children are
                // skipped as well. An untitled top-level group is never recorded, so its children
                // are listed.
                if (isGroup) parents.add((PreferenceGroup) pref);
                continue;
            }

            if (!TextUtils.isEmpty(title)) {
                // The first title is used as it is; each later title is combined with the running
                // summary through the summary_collapsed_preference_list format, so titles A, B and
                // C nest as format(format(A, B), C).
                summary = summary == null ? title : getContext().getString(androidx.preference.R.string.summary_collapsed_preference_list, summary, title);
            }
        }

        setSummary(summary);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.setDividerAllowedAbove(false);
    }

    public long getId() {
        return this.orderKey;
    }
}
