/*
 * Holds a string key and a value as a MapEntry, refusing a null for either at construction, and
 * treats any MapEntry with equal getKey and getValue results as equal.
 */
package unnamed;

public final class KeyValueEntry extends MapEntry {
   public final String key;
   public final Value value;

   public KeyValueEntry(String key, Value value) {
      if (key == null) {
         NullErrors.raise("Null key");
         // If raise returns normally, throw null still ends construction with a
         // NullPointerException, so no entry ever holds a null key.
         throw null;
      }
      this.key = key;
      if (value == null) {
         NullErrors.raise("Null value");
         throw null;
      }
      this.value = value;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public Value getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return "KeyValueImpl{key=" + this.key + ", value=" + this.value + "}";
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof MapEntry) {
         KeyValue that = (MapEntry) obj;
         return this.key.equals(that.getKey()) && this.value.equals(that.getValue());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Starts at 1 and folds in the key hash, then the value hash, each after multiplying by
      // 1000003, so equal entries get equal hashes.
      int h$ = 1;
      int h$2 = (h$ * 1000003) ^ this.key.hashCode();
      return (h$2 * 1000003) ^ this.value.hashCode();
   }
}
