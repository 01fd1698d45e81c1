/*
 * Encodes a list of KeyValuePair items as a nested message under ValueFields.LIST_VALUE. The body
 * of that message is an ItemArray, written as repeated ListFields.VALUES messages. Each class
 * computes its encoded size in the constructor and passes it to SizedProtoEncodable before storing
 * its fields.
 */
package unnamed;

import java.util.List;

public final class ValueList extends SizedProtoEncodable {
   public final ProtoEncodable items;

   public ValueList(ItemArray items) {
      // encodedSize is static because it must run inside the super call, before this.items is set.
      super(encodedSize(items));
      this.items = items;
   }

   private static int encodedSize(ProtoEncodable value) {
      return ProtoSizes.sizeOfMessage(ValueFields.LIST_VALUE, value);
   }

   public static SizedProtoEncodable of(List list) {
      int size = list.size();
      // Each pair is converted with KeyValueEntry.fromKeyValue in list order; an empty list yields
      // an empty ItemArray.
      KeyValueEntry[] attributes = new KeyValueEntry[list.size()];

      for(int index = 0; index < size; ++index) {
         attributes[index] = KeyValueEntry.fromKeyValue((KeyValuePair)list.get(index));
      }

      return new ValueList(new ItemArray(attributes));
   }

   @Override
   public void writeTo(ProtoOutput output) {
      output.writeMessage(ValueFields.LIST_VALUE, this.items);
   }

   public static class ItemArray extends SizedProtoEncodable {
      public final ProtoEncodable[] values;

      public ItemArray(KeyValueEntry[] values) {
         super(encodedSize(values));
         this.values = values;
      }

      private static int encodedSize(ProtoEncodable[] items) {
         return ProtoSizes.sizeOfRepeatedMessage(ListFields.VALUES, items);
      }

      @Override
      public void writeTo(ProtoOutput output) {
         output.writeRepeatedMessage(ListFields.VALUES, this.values);
      }
   }
}
