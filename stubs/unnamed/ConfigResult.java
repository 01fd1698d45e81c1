// Stand-in for a library config result, not in the first commit; only the members the copied code calls.
package unnamed;

public class ConfigResult {}
