// Stand-in for okio's FileMetadata, not in the first commit; only the members the copied code calls.
package unnamed;

public class FileMetadata {}
