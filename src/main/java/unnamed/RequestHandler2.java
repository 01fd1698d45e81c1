/*
 * Handles a request as a Kotlin suspend-style call, with the continuation passed explicitly.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface RequestHandler2 {
    Object handleRequest(com.stripe.android.core.networking.m request, Continuation continuation);
}
