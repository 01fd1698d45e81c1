/*
 * Tells DiffUtil how two snapshots of watch-history items line up: rows are matched by id, and a
 * matched row counts as changed only when its position, duration or last-watched text differs.
 */
package com.seldetia.data.model.watchhistory;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class WatchHistoryDiffCallback extends DiffUtil.Callback {
    private final List<WatchHistoryItem> oldItems;
    private final List<WatchHistoryItem> newItems;

    public WatchHistoryDiffCallback(List<WatchHistoryItem> oldItems, List<WatchHistoryItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).getId() == newItems.get(newPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        WatchHistoryItem a = oldItems.get(oldPosition), b = newItems.get(newPosition);
        // Percentage, type and the attached media, episode and season are not compared, so an
        // update that touches only those leaves the row as it was.
        return a.getCurrent_position() == b.getCurrent_position() && a.getDuration() == b.getDuration()
                && Objects.equals(a.getLast_watched_at(), b.getLast_watched_at());
    }
}
