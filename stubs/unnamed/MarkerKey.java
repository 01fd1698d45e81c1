// Stand-in for a library marker file key; only the members the copied code calls.
package unnamed;

public class MarkerKey {}
