package unnamed;

public abstract class ModifierDefaults {
    public static final TreeBase applyDefault(TreeBase treeBase) {
        return treeBase.then(DefaultElements.INSTANCE.element);
    }
}
