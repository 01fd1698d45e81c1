/*
 * Wraps a DataSourceFactory as a one-argument Kotlin function that requires a non-null argument,
 * ignores its value and runs ActionRunner.perform on the factory.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackWrapper implements Function1 {

    public final DataSourceFactory target;

    public CallbackWrapper(final DataSourceFactory target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        final DataSourceFactory factory = this.target;
        NullChecks.checkNotNull(p1);
        return ActionRunner.perform(factory, null);
    }

}
