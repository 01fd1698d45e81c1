// Stand-in for Glide-like transformation interface (library copy), not in the first commit; only the members the copied code calls.
package unnamed;

public interface Transformation {}
