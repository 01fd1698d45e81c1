package unnamed;

public abstract class ModifierNodes {
    public static final androidx.compose.ui.Modifier.Node findFirstNode(LifecycleListener lifecycleListener) {
        int targetMask = NodeKinds.mask(4);
        int stopMask = NodeKinds.mask(2);
        androidx.compose.ui.Modifier.Node node = lifecycleListener.getEventSource().getChild();
        if (node == null) {
            return null;
        }
        if ((node.getAggregateKindSet() & targetMask) == 0) {
            return null;
        }
        while (node != null) {
            if ((node.getKindSet() & stopMask) != 0) {
                return null;
            }
            if ((node.getKindSet() & targetMask) != 0) {
                return node;
            }
            node = node.getChild();
        }
        return null;
    }

    public static final androidx.compose.ui.Modifier.Node findNode(LifecycleListener lifecycleListener) {
        return findFirstNode(lifecycleListener);
    }
}
