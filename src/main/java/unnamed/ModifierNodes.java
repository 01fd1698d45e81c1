/*
 * Searches the modifier node chain below a listener's event source for the first node of the
 * target kind, and gives up when it reaches a node of the stop kind first.
 */
package unnamed;

public abstract class ModifierNodes {
    public static final androidx.compose.ui.Modifier.Node findFirstNode(LifecycleListener lifecycleListener) {
        int targetMask = NodeKinds.mask(4);
        int stopMask = NodeKinds.mask(2);
        androidx.compose.ui.Modifier.Node node = lifecycleListener.getEventSource().getChild$ui_release();
        if (node == null) {
            return null;
        }
        // The aggregate set covers the whole child chain, so a missing target bit ends the search
        // without walking the chain.
        if ((node.getAggregateChildKindSet$ui_release() & targetMask) == 0) {
            return null;
        }
        while (node != null) {
            // The stop test runs first, so a node of both kinds returns null rather than itself.
            if ((node.getKindSet$ui_release() & stopMask) != 0) {
                return null;
            }
            if ((node.getKindSet$ui_release() & targetMask) != 0) {
                return node;
            }
            node = node.getChild$ui_release();
        }
        return null;
    }

    public static final androidx.compose.ui.Modifier.Node findNode(LifecycleListener lifecycleListener) {
        return findFirstNode(lifecycleListener);
    }
}
