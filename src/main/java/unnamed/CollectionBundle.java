/*
 * Holds a collection together with two maps, one keyed by name and one by id, and the getters
 * return exactly the references the constructor received.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public class CollectionBundle {
    public final Collection items;
    public final Map byName;
    public final Map byId;

    public CollectionBundle(Collection items, Map byName, Map byId) {
        this.items = items;
        this.byName = byName;
        this.byId = byId;
    }

    public Map getByName() {
        return byName;
    }

    public Collection getItems() {
        return items;
    }

    public Map getById() {
        return byId;
    }
}
