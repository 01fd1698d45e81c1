// Stand-in for a library condition builder, not in the first commit; only the members the copied code calls.
package unnamed;

public class ConditionBuilder {}
