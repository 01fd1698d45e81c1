package unnamed;

import dagger.android.a;

/**
 * Declares no members of its own; everything comes from a.
 */
public interface ActivityInjector2 extends a {}
