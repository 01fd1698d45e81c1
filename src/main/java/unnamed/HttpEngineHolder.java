package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.jvm.functions.Function1;

public abstract class HttpEngineHolder {
    public static final hva httpEngine;

    static {
        // Takes the first engine factory registered through ServiceLoader
        Iterator iterator = ServiceLoader.load(gva.class, gva.class.getClassLoader()).iterator();
        gva provider = (gva) qrj.M(lrj.h(iterator));
        hva engine = provider != null ? provider.a() : null;
        // No provider, or a provider returning null, leaves httpEngine null once tcq.a returns.
        if (engine == null) {
            tcq.a("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
        }
        httpEngine = engine;
    }

    /**
     * Every client shares the one static engine.
     */
    public static final nua createClient(Function1 block) {
        return lva.b(httpEngine, block);
    }
}
