// Stand-in for a density lookup interface (library internal), written from its callers.
package unnamed;

import android.content.Context;

public interface DensityProvider {
    float getDensity(Context context);
}
