// Stand-in for a library token type (internal) with no members called.
package unnamed;

public class ResourceToken {}
