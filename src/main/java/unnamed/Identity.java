/*
 * Supplies a Compose Saver that stores and restores values unchanged, plus a factory that builds a
 * Saver from a save function that receives the SaverScope and a restore function.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class Identity {
    /**
     * Built at class initialization from the two pass-through methods below, so save(scope, v) and
     * restore(v) both return v itself, and getIdentity returns this same shared instance.
     */
    public static final Saver IDENTITY = createCodec(Identity::passThrough, Identity::identity);

    public static Object passThrough(SaverScope $this$scope, Object value) {
        return value;
    }

    public static Object identity(Object value) {
        return value;
    }

    public static final Saver getIdentity() {
        return IDENTITY;
    }

    /**
     * a forwards its SaverScope receiver and instance to passThroughFn, and b forwards to identityFn.
     */
    public static final Saver createCodec(final Function2<? super SaverScope, Object, ? extends Object> passThroughFn, final Function1<Object, ? extends Object> identityFn) {
        return new Saver() {
            @Override
            public Object save(SaverScope $this$passThrough, Object instance) {
                return passThroughFn.invoke($this$passThrough, instance);
            }

            @Override
            public Object restore(Object type) {
                return identityFn.invoke(type);
            }
        };
    }
}
