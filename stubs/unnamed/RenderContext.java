// Stand-in for a JSON writer style/context type (json-smart internal, not served) with no members called.
package unnamed;

public class RenderContext {}
