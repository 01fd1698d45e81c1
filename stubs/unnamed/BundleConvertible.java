// Stand-in for media3's Bundleable (an older media3 interface; the served media3 no longer has it): a value that writes itself to a Bundle.
package unnamed;

public interface BundleConvertible {
    android.os.Bundle toBundle();
}
