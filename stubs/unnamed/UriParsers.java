// Stand-in for a library lenient URI parser; only the members the copied code calls.
package unnamed;

public final class UriParsers {
    public static android.net.Uri tryParse(String s) {
        try { return android.net.Uri.parse(s); } catch (Exception e) { return null; }
    }
}
