// Stand-in for a library int state factory; only the members the copied code calls.
package unnamed;

public final class StateFactory {
    public static IntStateHolder createIntState(int initial) {
        int[] v = {initial};
        return new IntStateHolder() {
            public int getIntValue() { return v[0]; }
            public void setIntValue(int value) { v[0] = value; }
        };
    }
}
