/*
 * Dagger Android injector type that accepts any Object as its injection target.
 */
package unnamed;

import dagger.android.AndroidInjector;

public interface Injector extends AndroidInjector<Object> {}
