package unnamed;

/** String helpers for url paths. */
public final class PathUtils {
    private PathUtils() {}

    /** The part after the last delimiter, or the whole string when it has none. */
    public static String substringAfterLast(String value, String delimiter) {
        if (value == null) return null;
        int index = value.lastIndexOf(delimiter);
        return index < 0 ? value : value.substring(index + delimiter.length());
    }
}
