/*
 * Dagger injector typed to Object, so it accepts any instance.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface FragmentInjector2 extends AndroidInjector<Object> {}
