// Stand-in for a library source dependency, not in the first commit; only the members the copied code calls.
package unnamed;

public class SourceDependency {}
