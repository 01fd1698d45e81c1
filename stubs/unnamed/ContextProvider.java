// Stand-in for the library's context holder that ContextProviderFactory builds (a renamed library internal that no
// release names): holds the Context it is given.
package unnamed;

import android.content.Context;

public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
