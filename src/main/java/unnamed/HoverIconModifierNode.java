/*
 * Pointer hover-icon node that pushes the chosen icon to the PointerIconService returned by
 * findIconService, and refuses stylus and eraser pointers.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconService;

public final class HoverIconModifierNode extends BaseHoverIconNode {
    public final String inspectorName;

    public HoverIconModifierNode(PointerIcon icon, boolean z) {
        super(icon, z, null, 4, null);
        inspectorName = "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    @Override
    public void dispatchPointerEvent(PointerIcon icon) {
        PointerIconService service = findIconService();
        // With no icon service found, the icon update is dropped.
        if (service != null) {
            service.setIcon(icon);
        }
    }

    @Override
    public boolean isSupportedIcon(int i) {
        PointerKind.Companion kinds = PointerKind.Companion;
        // Stylus and eraser pointer kinds are rejected; every other kind is supported.
        return (PointerKind.isSame(i, kinds.stylus()) || PointerKind.isSame(i, kinds.eraser())) ? false : true;
    }

    @Override
    public String getInspectorName() {
        return this.inspectorName;
    }
}
