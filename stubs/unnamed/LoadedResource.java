// Stand-in for a library loaded resource, not in the first commit; only the members the copied code calls.
package unnamed;

public class LoadedResource {}
