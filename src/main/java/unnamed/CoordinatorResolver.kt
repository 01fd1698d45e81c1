/*
 * Resolves a layout node: it returns the parent itself if it is a ModifierTarget, and otherwise
 * the coordinator-derived node, falling back to the parent.
 */
package unnamed

import androidx.compose.ui.node.NodeCoordinator

class CoordinatorResolver(var block: (() -> Any?)? = null) : NodeResolver {
    override fun resolve(parent: LayoutNode): LayoutNode {
       return (parent as? ModifierTarget) ?: let {
            val target = (parent as NodeCoordinator).N2()?.m2()
            target ?: parent
        }

    }
}
