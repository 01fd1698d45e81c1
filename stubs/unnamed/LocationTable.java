// Stand-in for a library location table, not in the first commit; only the members the copied code calls.
package unnamed;

public class LocationTable {
    public int indexOf(Location2 location) { return -1; }
}
