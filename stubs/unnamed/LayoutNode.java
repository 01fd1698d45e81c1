// Stand-in for Compose UI's LayoutNode (androidx.compose.ui.node.LayoutNode is internal in the served ui), the type the
// copied code passes around; no member is called yet.
package unnamed;

public interface LayoutNode {
}
