package unnamed;

import android.view.View;

public abstract class ComposeViewHelper {

    /**
     * Returns the Android View that hosts the given node; reports a failure if the node is not attached.
     */
    public static final View asAndroidView(LifecycleListener layoutNode) {

        if (!layoutNode.getEventSource().isAttached()) {

            // The failure is reported before the owner lookup, since the lookup goes through the
            // node's layout node.
            ComposeLogger.fail("Cannot get View because the Modifier node is not currently attached.");

        }

        androidx.compose.ui.node.Owner androidComposeView = androidx.compose.ui.node.DelegatableNodeKt.requireOwner(layoutNode.getEventSource());
        // The owner is cast to View, so an owner that is not a View throws ClassCastException.
        return (View) androidComposeView;

    }

}
