/*
 * A PagedLayout over the given backing map with eight slots, each its own new DefaultSlot.
 */
package unnamed;

public final class EightSlotLayout extends PagedLayout {
    public EightSlotLayout(BackingMap backingMap) {
        super(backingMap, new Slot[]{new DefaultSlot(), new DefaultSlot(), new DefaultSlot(), new DefaultSlot(), new DefaultSlot(), new DefaultSlot(), new DefaultSlot(), new DefaultSlot()});
    }
}
