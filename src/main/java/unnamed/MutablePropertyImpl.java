/*
 * Kotlin mutable property reference with no bound receiver. Its get and set pass the receiver
 * explicitly to the reflected getter and setter.
 */
package unnamed;

public class MutablePropertyImpl extends kotlin.jvm.internal.MutablePropertyReference1 {
    public MutablePropertyImpl(Class owner, String name, String signature, int flag) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flag);
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    @Override
    public void set(Object receiver, Object value) {
        getSetter().call(receiver, value);
    }
}
