// Stand-in for a library context, not in the first commit; only the members the copied code calls.
package unnamed;

public class ContextPropagator {}
