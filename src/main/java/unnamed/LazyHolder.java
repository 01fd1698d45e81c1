/*
 * Holds a Compose CompositionLocal whose default value is EmptyStore.INSTANCE, returned by
 * defaultInstance.
 */
package unnamed;

public abstract class LazyHolder
{
    public static final androidx.compose.runtime.ProvidableCompositionLocal lazyValue;
    
    public static Store defaultInstance() {
        return EmptyStore.INSTANCE;
    }
    
    public static final androidx.compose.runtime.ProvidableCompositionLocal getLazyValue() {
        return LazyHolder.lazyValue;
    }
    
    static {
        // A static composition local recomposes the whole providing subtree when its provided
        // value changes, instead of tracking individual reads.
        lazyValue = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(LazyHolder::defaultInstance);
    }
}
