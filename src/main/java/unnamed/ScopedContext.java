package unnamed;

import android.content.Context;
import kotlin.coroutines.CoroutineContext;

/** A context paired with the coroutine context its work runs in. */
public final class ScopedContext {
    public static final class Builder {
        public final Context context;
        public final CoroutineContext coroutineContext;

        public Builder(Context context, CoroutineContext coroutineContext) {
            this.context = context;
            this.coroutineContext = coroutineContext;
        }
    }
}
