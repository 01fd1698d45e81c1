/*
 * Dagger Android injector type whose injection target can be any object.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface FragmentInjector extends AndroidInjector<Object> {
}
