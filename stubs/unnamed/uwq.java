// Stand-in for an obfuscated library event type, not in the first commit; only the members the copied code calls.
package unnamed;

public class uwq {}
