// Stand-in for a consent item store (library internal), written from its callers.
package unnamed;

import java.util.Map;

public interface Delegate {
    Map getItems();
}
