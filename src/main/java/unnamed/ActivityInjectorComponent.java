package unnamed;

import dagger.android.a;

/**
 * Declares no members beyond those of dagger.android.a.
 */
public interface ActivityInjectorComponent extends a {
}
