// Stand-in for okio's Path as the copy names it; only the members the copied code calls.
package unnamed;

public interface FilePath {
    FilePath parent();
}
