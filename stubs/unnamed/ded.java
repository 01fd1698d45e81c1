// Stand-in for an obfuscated library interface, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ded {}
