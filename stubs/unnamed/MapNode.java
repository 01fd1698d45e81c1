// Stand-in for Compose UI's CompositionLocalMapInjectionNode (internal to androidx.compose.ui, no public counterpart):
// the modifier node that carries a CompositionLocalMap. Only the members MapNodeElement calls; the real node also
// hands the map to its layout node, which public API cannot do.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

public class MapNode extends Modifier.Node {
    private CompositionLocalMap map;

    public MapNode(CompositionLocalMap map) {
        this.map = map;
    }

    public final void fill(CompositionLocalMap map) {
        this.map = map;
    }

    public final CompositionLocalMap getMap() {
        return map;
    }
}
