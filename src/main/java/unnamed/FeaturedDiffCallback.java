/*
 * Compares two lists of featured items for RecyclerView's DiffUtil. Only the first
 * adapter.maxItems entries of each list count as present. Items match by featured id. Contents
 * match when the id, title, poster, mini poster, background video, type and mini-poster flag all
 * agree.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.seldetia.data.model.featureds.Featured;

import java.util.List;
import java.util.Objects;

    public class FeaturedDiffCallback extends DiffUtil.Callback {

        private final List<Featured> oldList;
        private final List<Featured> newList;
        /**
         * Read only for maxItems, which caps both list sizes.
         */
        private final FeaturedAdapter adapter;

        public FeaturedDiffCallback(FeaturedAdapter adapter, List<Featured> oldList, List<Featured> newList) {
            this.oldList = oldList;
            this.newList = newList;
            this.adapter = adapter;
        }

        /**
         * Capping the size means DiffUtil never asks for positions past maxItems. For example, 30
         * old items with maxItems 10 report 10, so indexes 10 to 29 are never passed to get.
         */
        @Override
        public int getOldListSize() {
            // Return limited size
            return Math.min(oldList.size(), adapter.maxItems);
        }

        @Override
        public int getNewListSize() {
            // Return limited size
            return Math.min(newList.size(), adapter.maxItems);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Objects.equals below treats two null ids as the same item rather than failing.
            Featured oldItem = oldList.get(oldItemPosition);
            Featured newItem = newList.get(newItemPosition);
            return Objects.equals(oldItem.getFeaturedId(), newItem.getFeaturedId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Fields outside this comparison can differ without DiffUtil reporting a change for
            // the row.
            Featured oldItem = oldList.get(oldItemPosition);
            Featured newItem = newList.get(newItemPosition);

            // Compare only essential properties
            return Objects.equals(oldItem.getFeaturedId(), newItem.getFeaturedId()) &&
                    Objects.equals(oldItem.getTitle(), newItem.getTitle()) &&
                    Objects.equals(oldItem.getPosterPath(), newItem.getPosterPath()) &&
                    Objects.equals(oldItem.getMiniposter(), newItem.getMiniposter()) &&
                    Objects.equals(oldItem.getBackgroundvideo(), newItem.getBackgroundvideo()) &&
                    Objects.equals(oldItem.getType(), newItem.getType()) &&
                    oldItem.getEnableMiniposter() == newItem.getEnableMiniposter();
        }
    }
