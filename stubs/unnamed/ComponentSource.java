// Stand-in for a library component list entry; only the members the copied code calls.
package unnamed;

public interface ComponentSource {
    interface Entry {}
}
