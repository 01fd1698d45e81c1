/*
 * Compose modifier element that creates a KeyEventHandler from two nullable callbacks and, on
 * update, writes them into an existing handler.
 */
package unnamed

private class KeyEventElement(
        val onKeyEvent: Function1<*, *>?,
        val onPreKeyEvent: Function1<*, *>?
) : androidx.compose.ui.node.ModifierNodeElement<androidx.compose.ui.Modifier.Node>() {

    override fun update(node: androidx.compose.ui.Modifier.Node) {
        // The cast assumes the node came from create(), which always returns a KeyEventHandler.
        updateNode(node as KeyEventHandler)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyEventElement) {
            return false
        }

        // Callbacks are compared by identity, so a new lambda instance counts as a change and
        // triggers update.
        if (onKeyEvent !== other.onKeyEvent) return false
        return onPreKeyEvent === other.onPreKeyEvent
    }

    override fun hashCode(): Int {
        var result = onKeyEvent?.hashCode() ?: 0
        result = 31 * result + (onPreKeyEvent?.hashCode() ?: 0)
        return result
    }

    override fun create(): KeyEventHandler {
        return KeyEventHandler(onKeyEvent, onPreKeyEvent)
    }

    fun updateNode(node: KeyEventHandler) {
        node.primaryKeyHandler = onKeyEvent
        node.secondaryKeyHandler = onPreKeyEvent
    }
}
