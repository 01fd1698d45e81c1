// Stand-in for a library read source, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ReadSource {
    long getOffset();
}
