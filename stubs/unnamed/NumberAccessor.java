// Stand-in for a library interface, not in the first commit; only the members the copied code calls
// (Compose runtime's MutableState: a value to read and write).
package unnamed;

public interface NumberAccessor {
    Object getValue();

    void setValue(Object value);
}
