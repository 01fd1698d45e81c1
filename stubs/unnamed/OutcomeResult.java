// Stand-in for OneSignal's outcome event result, not in the first commit; only the members the copied code calls.
package unnamed;

public class OutcomeResult {}
