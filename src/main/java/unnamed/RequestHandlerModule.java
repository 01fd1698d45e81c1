/*
 * Builds a RequestHandler2 from request options and the coroutine context it runs in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Module behind RequestHandlerFactory. */
public interface RequestHandlerModule {
    RequestHandler2 createRequestHandler(RequestOptionsHolder requestOptionsHolder, CoroutineContext coroutineContext);
}
