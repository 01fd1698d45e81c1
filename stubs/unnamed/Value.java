// Stand-in for a library attribute value, not in the first commit; only the members the copied code calls.
package unnamed;

public class Value {}
