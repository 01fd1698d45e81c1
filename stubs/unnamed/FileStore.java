// Stand-in for okio's FileSystem as the copy names it; only the members the copied code calls.
package unnamed;

public interface FileStore {
    boolean exists(FilePath path);
    FileMetadata metadataOrNull(FilePath path);
    void createDirectory(FilePath path, boolean mustCreate);
    static void createDirectoryDefault(FileStore fs, FilePath path, boolean mustCreate, int mask, Object marker) { fs.createDirectory(path, (mask & 2) == 0 && mustCreate); }
}
