/*
 * Throws an SVGParseException whose message is the given text followed by the value's string form.
 */
package unnamed;

import com.caverock.androidsvg.SVGParseException;

public final class SvgErrors {
    public static void throwParseError(String message, Object value) throws SVGParseException {
        StringBuilder sb = new StringBuilder(message).append(value);
        throw new SVGParseException(sb.toString());
    }
}
