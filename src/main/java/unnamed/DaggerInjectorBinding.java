package unnamed;

import dagger.android.AndroidInjector;

/**
 * Adds no members; it only names the dagger.android.AndroidInjector contract.
 */
public interface DaggerInjectorBinding extends AndroidInjector<Object> {
}
