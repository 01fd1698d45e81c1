// Stand-in for Glide's DiskLruCacheFactory (directory provider and size); only the members the copied code calls.
package unnamed;

public class DiskCacheBase {
    public interface DirectoryProvider {
        java.io.File getDirectory();
    }
    public DiskCacheBase(DirectoryProvider provider, long size) {}
}
