/*
 * Describes an item by type, key and source; create delegates construction to SerializerFactory.
 */
package unnamed;

public interface ItemDescriptor {
  static ItemDescriptor create(SourceRef sourceData) {
    return SerializerFactory.createItemDescriptor(sourceData);
  }

  AttributeType2 getType();

  String getKey();

  SourceRef getSourceData();
}
