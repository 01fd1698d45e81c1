package unnamed;

import dagger.android.AndroidInjector;

/**
 * Marker type extending the Dagger Android injector.
 */
public interface ActivityInjectorFactory extends AndroidInjector {
}
