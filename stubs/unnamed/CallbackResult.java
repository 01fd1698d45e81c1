// Stand-in for a library callback result, not in the first commit; only the members the copied code calls.
package unnamed;

public class CallbackResult {}
