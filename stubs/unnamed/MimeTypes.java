// Stand-in for a library MIME type table (file name to type); only the members the copied code calls.
package unnamed;

public final class MimeTypes {
    public static String lookup(String name) { return java.net.URLConnection.guessContentTypeFromName(name); }
}
