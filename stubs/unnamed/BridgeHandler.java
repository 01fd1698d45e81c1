// Stand-in for a library bridge handler, not in the first commit; only the members the copied code calls.
package unnamed;

public interface BridgeHandler {}
