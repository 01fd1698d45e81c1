/*
 * Marks this node focusable only when its owner allows focus traversal and the host view has a
 * focusable descendant, and, when a child view holds focus, reports that child's rectangle
 * relative to the host view.
 */
package unnamed;

import android.view.View;

public final class FocusSemanticsNode extends androidx.compose.ui.Modifier.Node implements FocusPropertiesApplier {
    @Override
    public void applyFocusProperties(FocusSettings focusProperties) {
        View view = NodeUtils.requireView(this);
        focusProperties.setCanFocus(getOwner().isFocusTraversable() && NodeUtils.requireView(this).hasFocusable());
        View findFocus = view.findFocus();
        if (findFocus != null) {
            BoundsRect focusedRect = FocusRectUtils.focusedRect(findFocus, view);
            if (focusedRect != null) {
                focusProperties.setFocusRect(focusedRect);
            }
        }
    }
}
