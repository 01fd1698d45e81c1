// Stand-in for a Compose UI default modifier element holder (library internal), written from its caller.
package unnamed;

import androidx.compose.ui.Modifier;

public final class DefaultElements {
    public static final DefaultElements INSTANCE = new DefaultElements();
    public final Modifier element = Modifier.Companion;
}
