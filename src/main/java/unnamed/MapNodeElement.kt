package unnamed

class MapNodeElement(val map: MapModel) : MapNodeType() {
    override fun equals(other: Any?): Boolean {
        return other is MapNodeElement && other.map == map
    }

    override fun hashCode() = map.hashCode()

    /**
     * Casts without checking, so any TreeNode that is not a MapNode throws ClassCastException.
     */
    override fun visit(c: TreeNode) = fillNode(c as MapNode)

    override fun createNode(): MapNode = MapNode(map)

    fun fillNode(node: MapNode) = node.fill(map)
}
