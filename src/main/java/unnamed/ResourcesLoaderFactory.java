/*
 * Returns a new Android ResourcesLoader on every call.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaderFactory {

    public static ResourcesLoader create() {
        return new ResourcesLoader();
    }
}
