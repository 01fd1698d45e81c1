/*
 * One shared INSTANCE whose provide call wraps the given Context in a new ContextBoundValue each
 * time.
 */
package unnamed;

import android.content.Context;

/** Module behind ContextBoundProvider. */
public final class ContextModule {
    public static final ContextModule INSTANCE = new ContextModule();

    public final ContextBoundValue provide(Context context) {
        return new ContextBoundValue(context);
    }
}
