package unnamed;

import dagger.android.a;

/**
 * Adds no members; all behaviour comes from the extended interface.
 */
public interface FragmentInjector extends a {
}
