// Stand-in for a library mutable int state; only the members the copied code calls.
package unnamed;

public interface IntStateHolder {
    int getIntValue();
    void setIntValue(int value);
}
