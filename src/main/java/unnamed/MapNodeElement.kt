/*
 * Creates a MapNode from a CompositionLocalMap and, on update, refills an existing node with this
 * element's map.
 */
package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ModifierNodeElement

class MapNodeElement(val map: CompositionLocalMap) : ModifierNodeElement<MapNode>() {
    /**
     * Equality and hash depend only on map, so Compose treats two elements with equal maps as the
     * same.
     */
    override fun equals(other: Any?): Boolean {
        return other is MapNodeElement && other.map == map
    }

    override fun hashCode() = map.hashCode()

    override fun update(c: MapNode) = fillNode(c as MapNode)

    override fun create(): MapNode = MapNode(map)

    fun fillNode(node: MapNode) = node.fill(map)
}
