package unnamed;

/**
 * Creates ValueList and ValueMap containers. Elements and nested values always use
 * CastManager.defaultAdapter, whatever the type hint.
 */
public final class CollectionsAdapterFactory extends ValueAdapter {

   public CollectionsAdapterFactory(AdapterContext context) {
      super(context);
   }

   /**
    * Unchecked cast: the collection must be a ValueList from createList.
    */
   @Override
   public final void addToCollection(Object collection, Object element) {
      ((ValueList) collection).add(element);
   }

   @Override
   public final Object createList() {
      return new ValueList();
   }

   @Override
   public final ValueAdapter getElementAdapter(String typeHint) {
      return CastManager.defaultAdapter;
   }

   @Override
   public final Object createMap() {
      return new ValueMap();
   }

   @Override
   public final void putEntry(Object map, String key, Object value) {
      ((ValueMap) map).put(key, value);
   }

   @Override
   public final ValueAdapter getNestedAdapter(String typeHint) {
      return CastManager.defaultAdapter;
   }
}
