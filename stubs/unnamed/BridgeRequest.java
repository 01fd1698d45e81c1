// Stand-in for a library bridge request, not in the first commit; only the members the copied code calls.
package unnamed;

public class BridgeRequest {}
