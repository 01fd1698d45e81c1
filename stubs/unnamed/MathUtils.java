// Stand-in for a library math base class (internal) with no members called.
package unnamed;

public class MathUtils {}
