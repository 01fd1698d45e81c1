package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class Identity {
    /**
     * Built at class init from two pass-through functions, so a and b both return their argument
     * unchanged.
     */
    public static final n7j IDENTITY = createCodec(Identity::passThrough, Identity::identity);

    public static Object passThrough(r7j $this$scope, Object value) {
        return value;
    }

    public static Object identity(Object value) {
        return value;
    }

    public static final n7j getIdentity() {
        n7j codec = IDENTITY;
        return codec;
    }

    /**
     * a forwards its r7j receiver and instance to passThroughFn, and b forwards to identityFn.
     */
    public static final n7j createCodec(final Function2<? super r7j, Object, ? extends Object> passThroughFn, final Function1<Object, ? extends Object> identityFn) {
        return new n7j() {
            @Override
            public Object a(r7j $this$passThrough, Object instance) {
                return passThroughFn.invoke($this$passThrough, instance);
            }

            @Override
            public Object b(Object type) {
                return identityFn.invoke(type);
            }
        };
    }
}
