/*
 * Exposes a composition local that falls back to a new DefaultScope from createScope when no value
 * is provided, and compares values with structural equality.
 */
package unnamed;

public abstract class Scopes {
    public static final androidx.compose.runtime.ProvidableCompositionLocal defaultScope = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), Scopes::createScope);

    public static Scope createScope() {
        return new DefaultScope();
    }

    public static final androidx.compose.runtime.ProvidableCompositionLocal getDefaultScope() {
        return defaultScope;
    }
}
