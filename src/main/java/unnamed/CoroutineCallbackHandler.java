/*
 * Callback contract: takes single values and an Outcome, supplies a CoroutineContext, and tests
 * two objects for equivalence.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineCallbackHandler {
    void onValue(Object obj);

    void onResult(Outcome outcome);

    CoroutineContext getContext();

    boolean areEquivalent(Object obj, Object obj2);
}
