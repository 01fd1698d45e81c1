// Stand-in for a library maths base class, not in the first commit; only the members the copied code calls.
package unnamed;

public class MathsBase {}
