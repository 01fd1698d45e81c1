/*
 * Holds two Compose composition locals of ProvidedState, both compared by structural equality, so
 * providing an equal value does not invalidate readers. When no provider is present, reading
 * either one calls its default factory, which returns null.
 */
package unnamed;

public abstract class StateProviders {

    /**
     * The method-reference factory runs lazily, only on reads with no enclosing provider.
     */
    public static final androidx.compose.runtime.ProvidableCompositionLocal firstProvider =
            androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), StateProviders::createInitialState);

    public static final androidx.compose.runtime.ProvidableCompositionLocal secondProvider =
            androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), StateProviders::createFallbackState);

    public static ProvidedState createInitialState() {
        return null;
    }

    public static ProvidedState createFallbackState() {
        return null;
    }


    public static androidx.compose.runtime.ProvidableCompositionLocal getFirstProvider() {
        return firstProvider;
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal getSecondProvider() {
        return secondProvider;
    }
}
