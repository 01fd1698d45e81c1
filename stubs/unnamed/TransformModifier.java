// Stand-in for a Compose UI modifier element (library internal), written from its caller.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class TransformModifier implements Modifier.Element {
    public final Function1 transform;
    public TransformModifier(Function1 transform) { this.transform = transform; }
}
