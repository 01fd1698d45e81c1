/*
 * Throws an SVGParseException with the given message, so callers can fail in one call.
 */
package unnamed;

import com.caverock.androidsvg.SVGParseException;

public final class SvgErrors2 {
    public static void fail(String message) throws SVGParseException {
        throw new SVGParseException(message);
    }
}
