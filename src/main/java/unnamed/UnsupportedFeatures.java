/*
 * Always throws a media3 malformed-container ParserException whose message is the prefix directly
 * followed by the number and " not supported".
 */
package unnamed;

public final class UnsupportedFeatures {

    public static void throwNotSupported(String str, long value) throws androidx.media3.common.ParserException {
        var sb = new StringBuilder(str);
        sb.append(value);
        sb.append(" not supported");
        throw androidx.media3.common.ParserException.createForMalformedContainer(sb.toString(), null);
    }
}
