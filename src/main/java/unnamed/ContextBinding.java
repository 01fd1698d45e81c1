package unnamed;

import android.content.Context;

/** Holds the context bound by ContextFactory. */
public final class ContextBinding {
    public final Context context;

    public ContextBinding(Context context) {
        this.context = context;
    }
}
