// Stand-in for a library load metadata, not in the first commit; only the members the copied code calls.
package unnamed;

public class Metadata {}
