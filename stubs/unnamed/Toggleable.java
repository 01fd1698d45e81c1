// Stand-in for a library toggle interface; only the members the copied code calls.
package unnamed;

public interface Toggleable {
    boolean isEnabled();
    void setEnabled(boolean value);
}
