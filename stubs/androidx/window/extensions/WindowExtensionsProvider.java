// Stand-in for androidx.window.extensions.WindowExtensionsProvider (window-extensions, not served; on a device the vendor supplies it):
// as the library's own stub jar does, it has no extensions to give.
package androidx.window.extensions;

public class WindowExtensionsProvider {
    private WindowExtensionsProvider() {}

    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("Stub!");
    }
}
