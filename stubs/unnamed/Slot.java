// Stand-in for one slot of the copied slot layout (library internal); no member is called.
package unnamed;

public interface Slot {
}
