// Stand-in for Compose UI's NodeKind value-class constructor (androidx.compose.ui.node.NodeKind; its constructor-impl is not callable from Java): the kind's bit mask.
package unnamed;

public final class NodeKinds {
    private NodeKinds() {}

    public static int mask(int mask) { return mask; }
}
