// Stand-in for the default slot of the copied slot layout (library internal): an empty slot.
package unnamed;

public final class DefaultSlot implements Slot {
    public DefaultSlot() {
    }
}
