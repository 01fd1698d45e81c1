/*
 * Reports a context's display density factor from its resources' DisplayMetrics; instance is a
 * shared stateless singleton, and a null context throws NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class ContextDensityProvider implements DensityProvider {
    public static final ContextDensityProvider instance = new ContextDensityProvider();

    @Override
    public float getDensity(Context context) {
        context.getClass();
        return context.getResources().getDisplayMetrics().density;
    }
}
