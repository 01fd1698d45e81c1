package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectivePropertyReference extends PropertyReferenceBase {
   @Override
   public Object get(Object receiver) {
      return this.getGetter().call(receiver);
   }

   public ReflectivePropertyReference(KDeclarationContainer owner, String name, String signature) {
      // A cast requires a JClassContainer owner. Flag 1 is passed when the owner is not a KClass.
      super(CallableRef.NO_RECEIVER, ((JClassContainer)owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
   }

   public ReflectivePropertyReference(Class owner, String name, String signature, int flags) {
      super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
   }
}
