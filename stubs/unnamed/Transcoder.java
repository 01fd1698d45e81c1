// Stand-in for Glide-like transcoder (library copy), not in the first commit; only the members the copied code calls.
package unnamed;

public interface Transcoder {}
