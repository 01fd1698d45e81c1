package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public abstract class ItemIndexes {

    /**
     * Returns the indices of keyed items lying outside the visible range,
     * followed by every index of the visible range.
     */
    public static final List selectIndices(
            LazyLayoutItemProvider itemProvider,
            LazyLayoutPinnedItemList keyIndexList,
            VisibleRange visibleRange) {

        // Nothing to collect without a valid visible range or any keys.
        if (!visibleRange.isValid() && keyIndexList.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        // Visible range might not be valid so default to an empty range.
        // The end is clamped to the last item.
        IntRange visibleIndexRange = visibleRange.isValid()
                ? new IntRange(
                visibleRange.getStart(),
                Math.min(visibleRange.getEnd(), itemProvider.getItemCount() - 1)
        )
                : IntRange.Companion.getEMPTY();


        // Keyed indices all lie outside the visible range, so they never repeat a visible index.
        // Two keys resolving to the same index are both added.
        List indices = new ArrayList<>();

        // First add the keyed items.
        for (int i = 0, keySize = keyIndexList.size(); i < keySize; i++) {
            LazyLayoutPinnedItemList.PinnedItem keyIndex = (LazyLayoutPinnedItemList.PinnedItem) keyIndexList.get(i);
            int itemIndex = ItemKeyMapper.findItemIndex(itemProvider, keyIndex.getKey(), keyIndex.getIndex());

            // Only add an existing index that lies outside the visible range.
            if ((itemIndex > visibleIndexRange.getLast() || visibleIndexRange.getFirst() > itemIndex)
                    && itemIndex >= 0 && itemIndex < itemProvider.getItemCount()) {
                indices.add(itemIndex);
            }
        }

        // Then add the full visible range.
        for (int i = visibleIndexRange.getFirst(), iteratorEnd = visibleIndexRange.getLast(); i <= iteratorEnd; i++) {
            indices.add(i);
        }
        return indices;

    }
}
