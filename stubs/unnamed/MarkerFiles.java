// Stand-in for a library marker file resolver; only the members the copied code calls.
package unnamed;

public final class MarkerFiles {
    public static java.io.File resolve(MarkerKey marker, java.io.File dir) { return new java.io.File(dir, String.valueOf(marker)); }
}
