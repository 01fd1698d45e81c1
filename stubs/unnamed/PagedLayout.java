// Stand-in for the base of the copied slot layout (library internal): a backing map and its fixed slots.
package unnamed;

public abstract class PagedLayout {
    protected final BackingMap backingMap;
    protected final Slot[] slots;

    protected PagedLayout(BackingMap backingMap, Slot[] slots) {
        this.backingMap = backingMap;
        this.slots = slots;
    }
}
