// Stand-in for a library default service, not in the first commit; only the members the copied code calls.
package unnamed;

public class DefaultService {}
