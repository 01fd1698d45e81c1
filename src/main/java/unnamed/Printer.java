/*
 * Declares a JSON writer that appends output in a given JSONStyle.
 */
package unnamed;

import java.io.IOException;

import net.minidev.json.JSONStreamAware;
import net.minidev.json.JSONStyle;

public interface Printer extends JSONStreamAware {
    void write(Appendable out, JSONStyle context) throws IOException;
}
