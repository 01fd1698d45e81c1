// Stand-in for Compose UI's internal HoverIconModifierNode base (androidx.compose.ui.input.pointer, internal in the
// served ui): the icon and its override flag, the pointer-icon service of the composition, and the members
// HoverIconModifierNode overrides.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconService;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public abstract class BaseHoverIconNode extends Modifier.Node implements CompositionLocalConsumerModifierNode {
    protected PointerIcon icon;
    protected boolean overrideDescendants;

    // The trailing arguments are the Kotlin default-argument bridge's (unused here).
    protected BaseHoverIconNode(PointerIcon icon, boolean overrideDescendants, Object unused, int mask, Object marker) {
        this.icon = icon;
        this.overrideDescendants = overrideDescendants;
    }

    protected PointerIconService findIconService() {
        return isAttached() ? CompositionLocalConsumerModifierNodeKt.currentValueOf(this, CompositionLocalsKt.getLocalPointerIconService()) : null;
    }

    public abstract void dispatchPointerEvent(PointerIcon icon);

    public abstract boolean isSupportedIcon(int pointerType);

    public abstract String getInspectorName();
}
