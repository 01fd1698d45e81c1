// Stand-in for a JSON-aware marker interface (json-smart, not served) with no members called.
package unnamed;

public interface Renderable {}
