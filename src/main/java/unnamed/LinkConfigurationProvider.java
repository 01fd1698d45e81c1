/*
 * Coroutine-style fetch that takes a LinkConfiguration and a Continuation, and returns an untyped
 * Object.
 */
package unnamed;

import com.stripe.android.link.LinkConfiguration;

import kotlin.coroutines.Continuation;

public interface LinkConfigurationProvider {
    Object fetchConfiguration(LinkConfiguration linkConfiguration, Continuation continuation);
}
