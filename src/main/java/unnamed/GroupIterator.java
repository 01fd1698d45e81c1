/*
 * Iterates read-only over the children of a GroupInfo. Each Location child becomes a LeafGroup,
 * which gets the table version captured at construction. Each GroupInfo child becomes a NodeGroup
 * keyed by the parent key and the child's position. Any other child type is reported as an error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupIterator implements Iterator, MappedMarker {
    public final SlotTable table;
    public final int tableVersion;
    /**
     * Position of the next child to read; next advances it right after the read.
     */
    public int index;
    public final int parentKey;
    public final GroupInfo group;
    public final GroupKeys parent;

    public GroupIterator(SlotTable slotTable, int parentKey, GroupInfo group, GroupKeys parent) {
        this.table = slotTable;
        this.parentKey = parentKey;
        this.group = group;
        this.parent = parent;
        this.tableVersion = slotTable.getVersion();
    }

    @Override
    public Group next() {
        ArrayList locations = this.group.getChildren();
        // If the group has no child list, item is null and control falls through to the error
        // branch.
        Object item = locations != null ? locations.get(index++) : null;
        if (item instanceof Location) {
            return new LeafGroup(table, ((Location) item).getValue(), tableVersion);
        } else if (item instanceof GroupInfo) {
            // index was already incremented, so index - 1 is this child's position; the first
            // child gets GroupKey(parent, 0).
            return new NodeGroup(table, parentKey, (GroupInfo) item, new GroupKey(parent, index - 1));
        } else {
            ComposerTracer.reportError("Unexpected group information structure");
            BranchErrors.noBranchMatched();
            return null;
        }
    }

    @Override
    public boolean hasNext() {
        ArrayList items = this.group.getChildren();
        // A null child list counts as empty.
        return items != null && index < items.size();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
