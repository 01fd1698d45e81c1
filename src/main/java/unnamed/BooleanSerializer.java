/*
 * Kotlin serialization strategy that writes and reads a Boolean as the format's primitive boolean,
 * described by a primitive descriptor named kotlin.Boolean.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BooleanSerializer implements KSerializer {
   public static final BooleanSerializer instance = new BooleanSerializer();
   public static final SerialDescriptor descriptor;

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, boolean obj) {
      encoder.encodeBoolean(obj);
   }

   @Override
   public Boolean deserialize(Decoder decoder) {
      return decoder.decodeBoolean();
   }

   static {
      // Built once when the class loads and shared by every call to getDescriptor.
      descriptor = new kotlinx.serialization.internal.PrimitiveSerialDescriptor("kotlin.Boolean", kotlinx.serialization.descriptors.PrimitiveKind.BOOLEAN.INSTANCE);
   }

   /**
    * Generic entry point of the interface: it unboxes and delegates, so a non-Boolean value fails
    * with a cast exception.
    */
   @Override
   public void serialize(Encoder encoder, Object value) {
      this.serialize(encoder, ((Boolean)value).booleanValue());
   }
}
