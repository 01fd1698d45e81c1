package unnamed;

import android.content.Context;

/** A value bound to the context ContextModule provides it for. */
public final class ContextBoundValue {
    public final Context context;

    public ContextBoundValue(Context context) {
        this.context = context;
    }
}
