// Stand-in for a library gauge callback, not in the first commit; only the members the copied code calls.
package unnamed;

public interface GaugeCallback {}
