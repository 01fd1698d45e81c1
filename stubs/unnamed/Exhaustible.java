// Stand-in for a library exhaustible source, not in the first commit; only the members the copied code calls.
package unnamed;

public interface Exhaustible {
    boolean exhausted();
}
