/*
 * Input stream base whose subclasses implement readFrom to pull data from a ReadSource.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class CallbackInputStream extends InputStream {
    public abstract void readFrom(ReadSource source) throws IOException;
}
