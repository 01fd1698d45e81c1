// Stand-in for a library location writer, not in the first commit; only the members the copied code calls.
package unnamed;

public class LocationWriter {
    public int indexOf(Location2 location) { return -1; }
}
