// Stand-in for a library int set value; only the members the copied code calls.
package unnamed;

public class IntSetValue {
    public IntSetValue(int value) {}
    public IntSetValue(int value, int mask, Object marker) {}
}
