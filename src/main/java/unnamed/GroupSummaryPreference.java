package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;

public final class GroupSummaryPreference extends Preference {
    public long orderKey;

    /**
     * orderKey is parentOrder plus one million. For example, 5 gives 1000005.
     */
    public GroupSummaryPreference(Context context, List<Preference> preferences, long parentOrder) {
        super(context);
        initDefaults();
        buildSummary(preferences);
        this.orderKey = parentOrder + 1_000_000L;
    }

    public final void initDefaults() {
        s0(PrefLayoutIds.expandLayout);
        p0(PrefDrawableIds.expandIcon);
        A0(PrefStringIds.expandTitle);
        w0(999);
    }

    /**
     * Joins titles in list order with joinFormat. The first title is used as is. An empty or
     * untitled list leaves the summary null.
     */
    public final void buildSummary(List<Preference> list) {
        List<PreferenceGroup> parents = new ArrayList<>();
        CharSequence summary = null;

        for (Preference pref : list) {
            CharSequence title = pref.E();
            boolean isGroup = pref instanceof PreferenceGroup;

            // A titled group is recorded before the skip check, so preferences whose u() is that
            // group are skipped.
            if (isGroup && !TextUtils.isEmpty(title)) {
                parents.add((PreferenceGroup) pref);
            }

            // children of an already listed group are not listed again
            if (parents.contains(pref.u())) {
                // A skipped group is recorded too, so preferences below it are also skipped.
                if (isGroup) parents.add((PreferenceGroup) pref);
                continue;
            }

            if (!TextUtils.isEmpty(title)) {
                summary = summary == null ? title : k().getString(PrefStringIds.joinFormat, summary, title);
            }
        }

        y0(summary);
    }

    @Override
    public void S(PreferenceItemHolder holder) {
        super.S(holder);
        // No divider is drawn above this item.
        holder.setDividerAllowedAbove(false);
    }

    @Override
    public long p() {
        return this.orderKey;
    }
}
