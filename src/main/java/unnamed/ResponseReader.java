/*
 * Single-method contract turning a URLConnection into a result, letting IOException propagate.
 */
package unnamed;

import java.io.IOException;
import java.net.URLConnection;

@FunctionalInterface
public interface ResponseReader {
    Object readResponse(URLConnection connection) throws IOException;
}
