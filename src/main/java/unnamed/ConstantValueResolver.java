package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A {@link ValueResolver} instance that just always resolves to a single predetermined resolved value.
 */
public final class ConstantValueResolver extends ValueResolver {
    private Object obj;

    public ConstantValueResolver(Object obj) {
        this.obj = obj;
    }

    @Nullable
    @Override
    public Object resolve(@NotNull ResolveContext context) {
        // The context is ignored; every call returns the same object, which may be null.
        return this.obj;
    }
}
