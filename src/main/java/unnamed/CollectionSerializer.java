/*
 * Lets a Collection serve a collection-like serializer base: getSize and getIterator cast the
 * object to Collection and delegate to size() and iterator(). Passing a non-Collection throws
 * ClassCastException at the cast.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;

public abstract class CollectionSerializer extends CollectionLikeSerializerBase {
   public CollectionSerializer(KSerializer serializer) {
      super(serializer, null);
   }

   @Override
   public int getSize(Object collection) {
      return sizeOfCollection((Collection) collection);
   }

   @Override
   public Iterator getIterator(Object collection) {
      return iteratorOfCollection((Collection) collection);
   }

   /**
    * Returns [Collection.size] of the given [collection].
    */
   public int sizeOfCollection(Collection collection) {
      return collection.size();
   }

   /**
    * Returns [Collection.iterator] of the given [collection].
    */
   public Iterator iteratorOfCollection(Collection collection) {
      return collection.iterator();
   }

}
