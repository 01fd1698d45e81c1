// Stand-in for a library screen, not in the first commit; only the members the copied code calls.
package unnamed;

public class Screen {}
