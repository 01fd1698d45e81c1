// Stand-in for jurl's percent-encoder (jurl is not served): escapes what may not stand as is in the given URL part.
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class UrlEncoder {
    public static String encode(String value, UrlComponent component) {
        StringBuilder out = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if (isKept(c, component)) {
                out.append(c);
            } else {
                out.append('%').append(Character.toUpperCase(Character.forDigit((c >> 4) & 0xf, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            }
        }
        return out.toString();
    }

    // Unreserved characters and sub-delimiters stay; a host also keeps ':' and IPv6 brackets, credentials
    // lose ':' and '@', which separate them.
    private static boolean isKept(char c, UrlComponent component) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~!$&'()*+,;=".indexOf(c) >= 0) {
            return true;
        }
        return component == UrlComponent.HOST && (c == ':' || c == '[' || c == ']');
    }
}
