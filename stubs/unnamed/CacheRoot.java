// Stand-in for a library cache folders pair; only the members the copied code calls.
package unnamed;

public interface CacheRoot {
    java.io.File getPrimaryDir();
    java.io.File getBackupDir();
    java.io.File getDirectory();
}
