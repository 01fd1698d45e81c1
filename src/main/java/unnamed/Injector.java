package unnamed;

import dagger.android.a;

/**
 * Declares no members; everything it offers is inherited from its supertype.
 */
public interface Injector extends a {}
