/*
 * Opens bundled assets by path through the context's AssetManager after dropping one leading
 * slash. Names ending in .svgz are wrapped in a gzip stream so callers read decompressed bytes.
 * getMimeType falls back to text/plain when MimeTypes has no match.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class AssetLoader {
    public final Context context;

    public AssetLoader(Context context2) {
        this.context = context2;
    }

    public InputStream open(String str) throws IOException {
        String leadingSlash = stripLeadingSlash(str);
        // The stripped name is used both to open the asset and to test the .svgz suffix; mode 2 is
        // AssetManager.ACCESS_STREAMING.
        return maybeUnzip(leadingSlash, this.context.getAssets().open(leadingSlash, 2));
    }

    public static String getMimeType(String str) {
        String lookup = MimeTypes.lookup(str);
        return lookup == null ? "text/plain" : lookup;
    }

    public static String stripLeadingSlash(String str) {
        // Only the first slash goes, so "//a" becomes "/a", and a lone "/" is kept because of the
        // length check.
        return (str.length() <= 1 || str.charAt(0) != '/') ? str : str.substring(1);
    }

    public static InputStream maybeUnzip(String str, InputStream inputStream) throws IOException {
        if (str.endsWith(".svgz")) {
            return new GZIPInputStream(inputStream);
        }
        return inputStream;
    }
}
