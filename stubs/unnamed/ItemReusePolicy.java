// Stand-in for Compose foundation's LazyLayoutItemReusePolicy (the served foundation 1.8.2 keeps it internal or Java cannot call it): keeps no slot for reuse, so any slot is compatible with a new item.
package unnamed;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

public final class ItemReusePolicy implements SubcomposeSlotReusePolicy {
    public final ContentProducer factory;

    public ItemReusePolicy(ContentProducer factory) { this.factory = factory; }

    @Override
    public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet slotIds) { slotIds.clear(); }

    @Override
    public boolean areCompatible(Object slotId, Object reusableSlotId) { return true; }
}
