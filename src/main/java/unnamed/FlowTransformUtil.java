/*
 * Appends a TransformOperator that wraps the given function to a Compose Modifier chain through
 * then, keeping the earlier modifiers in front.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FlowTransformUtil {
   public static final androidx.compose.ui.Modifier transform(final androidx.compose.ui.Modifier flow, final Function1 transform) {
      return flow.then(new TransformOperator(transform));
   }
}
