/*
 * Loads a resource from a string argument, reporting read failures as IOException.
 */
package unnamed;

import java.io.IOException;

public interface FileLoader2 {
    LoadedResource load(String xml) throws IOException;
}
