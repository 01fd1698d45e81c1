// Stand-in for a library collection behind a set view; only the members the copied code calls.
package unnamed;

public interface BackingCollection extends java.util.Collection {}
