package unnamed;

import dagger.android.a;

/**
 * Adds no members; it only names the dagger.android.a contract.
 */
public interface DaggerInjectorBinding extends a {
}
