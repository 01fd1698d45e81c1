// Stand-in for the Compose UI density of a Context (library internal: value-class API Java cannot call), written from its caller.
package unnamed;

import android.content.Context;

public final class ContextDensity {
    public final float density;
    public ContextDensity(float density) { this.density = density; }
    public static ContextDensity of(Context context) { return new ContextDensity(context.getResources().getDisplayMetrics().density); }
    public float toPx(float dp) { return dp * density; }
}
