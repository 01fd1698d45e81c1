// Stand-in for Glide's Request, not in the first commit; only the members the copied code calls.
package unnamed;

public interface ImageRequest {}
