// Stand-in for a library activity result callback, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ActivityResultCallback2 {}
