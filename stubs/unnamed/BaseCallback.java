// Stand-in for a library callback base interface (internal) with no members called.
package unnamed;

public interface BaseCallback {}
