/*
 * Feeds DiffUtil two flattened snapshots of MediaAdapter3 items: identity is the section plus the
 * media id, and content is the set of displayed media fields.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

class DiffCallback extends DiffUtil.Callback {

   private final List<MediaAdapter3.MediaItem2> oldItems, newItems;
   final MediaAdapter3 adapter;

   DiffCallback(MediaAdapter3 adapter, List<MediaAdapter3.MediaItem2> oldItems, List<MediaAdapter3.MediaItem2> newItems) {
      this.oldItems = oldItems;
      this.newItems = newItems;
      this.adapter = adapter;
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
   public boolean areItemsTheSame(int oldIndex, int newIndex) {
      // A media id repeated in another section counts as a different item, so a move across
      // sections diffs as a removal plus an insertion.
      return oldItems.get(oldIndex).sameItem(newItems.get(newIndex));
   }

   @Override
   public boolean areContentsTheSame(int oldIndex, int newIndex) {
      return oldItems.get(oldIndex).sameContent(newItems.get(newIndex));
   }
}
