/*
 * One-argument Kotlin property reference whose get runs the property getter reflectively on the
 * given receiver.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectivePropertyReference extends kotlin.jvm.internal.PropertyReference1 {
   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }

   public ReflectivePropertyReference(KDeclarationContainer owner, String name, String signature) {
      // Flag 1 marks an owner that is not a KClass; a class owner gives 0. The owner must be
      // class-based, or the cast fails.
      super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, ((kotlin.jvm.internal.ClassBasedDeclarationContainer)owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
   }

   public ReflectivePropertyReference(Class owner, String name, String signature, int flags) {
      super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
   }
}
