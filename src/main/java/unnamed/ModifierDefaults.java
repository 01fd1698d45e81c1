/*
 * Appends the shared DefaultElements element to a modifier chain, after the elements the chain
 * already holds.
 */
package unnamed;

public abstract class ModifierDefaults {
    public static final androidx.compose.ui.Modifier applyDefault(androidx.compose.ui.Modifier treeBase) {
        return treeBase.then(DefaultElements.INSTANCE.element);
    }
}
