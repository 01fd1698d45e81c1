/*
 * Picks a Ktor HTTP client engine once, at class initialisation, and builds clients on it. The
 * static block loads HttpClientEngineContainer providers with ServiceLoader through that class's
 * own loader and keeps the first provider's factory in httpEngine. createClient then hands that
 * factory and the caller's configuration block to HttpClient, so every client it builds shares the
 * one static engine factory.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.jvm.functions.Function1;

public abstract class HttpEngineHolder {
    public static final io.ktor.client.engine.HttpClientEngineFactory httpEngine;

    static {
        // Takes the first engine factory registered through ServiceLoader
        Iterator iterator = ServiceLoader.load(io.ktor.client.HttpClientEngineContainer.class, io.ktor.client.HttpClientEngineContainer.class.getClassLoader()).iterator();
        io.ktor.client.HttpClientEngineContainer provider = (io.ktor.client.HttpClientEngineContainer) kotlin.sequences.SequencesKt.firstOrNull(kotlin.sequences.SequencesKt.asSequence(iterator));
        io.ktor.client.engine.HttpClientEngineFactory engine = provider != null ? provider.getFactory() : null;
        // No provider, or a provider returning null, leaves httpEngine null once StateErrors.fail returns.
        if (engine == null) {
            StateErrors.fail("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
        }
        httpEngine = engine;
    }

    public static final io.ktor.client.HttpClient createClient(Function1 block) {
        return io.ktor.client.HttpClientKt.HttpClient(httpEngine, block);
    }
}
