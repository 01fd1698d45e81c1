// Stand-in for DivKit's a collection-items model (id, items) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import java.util.List;

public final class ItemContainer {
    public static final class Value {
        public final String id;
        public final List<Object> items;

        public Value(String id, List<Object> items) {
            this.id = id;
            this.items = items;
        }
    }
}
