// Stand-in for androidx.window.extensions.WindowExtensions (window-extensions, not served): the vendor API level.
package androidx.window.extensions;

public interface WindowExtensions {
    int getVendorApiLevel();
}
