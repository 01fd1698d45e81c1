/*
 * Combines NumberAccessor with CoroutineScope, so an implementer must provide the members of both,
 * and it adds none of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ScopedCoroutineHost extends NumberAccessor, CoroutineScope {
}
