package unnamed;

import dagger.android.AndroidInjector;

/**
 * Declares no members beyond those of dagger.android.AndroidInjector.
 */
public interface ActivityInjectorComponent extends AndroidInjector<Object> {
}
