/*
 * Adapts the json-smart reader to build untyped JSON trees. Arrays become JSONArray and objects
 * become JSONObject, filled by addValue and setValue. Nested arrays and objects are handed to
 * base.DEFAULT.
 */
package unnamed;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.writer.JsonReader;
import net.minidev.json.writer.JsonReaderI;

public final class CollectionsAdapterFactory extends JsonReaderI {

   public CollectionsAdapterFactory(JsonReader context) {
      super(context);
   }

   @Override
   public final void addValue(Object collection, Object element) {
      ((JSONArray) collection).add(element);
   }

   @Override
   public final Object createArray() {
      return new JSONArray();
   }

   @Override
   public final JsonReaderI startArray(String typeHint) {
      return base.DEFAULT;
   }

   @Override
   public final Object createObject() {
      return new JSONObject();
   }

   @Override
   public final void setValue(Object map, String key, Object value) {
      ((JSONObject) map).put(key, value);
   }

   @Override
   public final JsonReaderI startObject(String typeHint) {
      return base.DEFAULT;
   }
}
