/*
 * Offers one shared INSTANCE whose createInstance returns a new empty ServiceInstance on every
 * call, whatever arguments it gets.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

/** Module behind ContextualProviderFactory. */
public final class ProviderModule2 {
    public static final ProviderModule2 INSTANCE = new ProviderModule2();

    public final ServiceInstance createInstance(Context context, boolean flag, CoroutineContext coroutineContext) {
        return new ServiceInstance() {};
    }
}
