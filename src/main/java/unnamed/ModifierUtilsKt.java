/*
 * Extension helper that appends a transform-based modifier to an existing Compose modifier chain.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class ModifierUtilsKt {
    @NotNull
    public static final androidx.compose.ui.Modifier run(@NotNull androidx.compose.ui.Modifier modifier, @NotNull Function1 transform) {
        // The new element goes after every element already in the chain.
        return modifier.then(new TransformModifier(transform));
    }
}
