// Stand-in for OneSignal's notification influence model, not in the first commit; only the members the copied code calls.
package unnamed;

public class Influence {}
