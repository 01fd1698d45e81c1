// Stand-in for a library provider type, not in the first commit; only the members the copied code calls.
package unnamed;

public class Provider {}
