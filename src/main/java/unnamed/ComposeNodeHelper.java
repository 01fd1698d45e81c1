/*
 * Both methods pass the node to p.a and give its result, together with the key, to NodeStates or
 * NodeContents.
 */
package unnamed;

public abstract class ComposeNodeHelper {
   public static final NodeState nodeStateOf(androidx.compose.ui.node.f node, LocalKey key) {
      return NodeStates.of(androidx.compose.ui.platform.p.a(node), key);
   }

   public static final NodeContent nodeContentOf(androidx.compose.ui.node.f node, LocalKey key) {
      return NodeContents.of(androidx.compose.ui.platform.p.a(node), key);
   }
}
