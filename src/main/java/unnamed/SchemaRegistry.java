/*
 * Process-wide cache of protobuf schemas keyed by message class. A missing schema is built by the
 * reflection factory and stored, so every caller shares one instance per class.
 */
package unnamed;

import com.explorestack.protobuf.Internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
  public static final SchemaRegistry instance = new SchemaRegistry();

  public final ConcurrentMap<Class<?>, ProtoSchema> schemas = new ConcurrentHashMap<>();
  public final ProtoSchemaFactory schemaFactory = new ReflectionSchemaFactory();

  public static SchemaRegistry getInstance() {
    return instance;
  }

  public ProtoSchema putSchema(Class<?> messageType, ProtoSchema schema) {
    Internal.checkNotNull(messageType, "messageType");
    Internal.checkNotNull(schema, "schema");
    // Returns the schema already stored for the class, or null when this one was stored.
    return schemas.putIfAbsent(messageType, schema);
  }

  public ProtoSchema getSchema(Class<?> messageType) {
    Internal.checkNotNull(messageType, "messageType");
    ProtoSchema schema = schemas.get(messageType);
    if (schema == null) {
      schema = schemaFactory.createSchema(messageType);
      ProtoSchema previous = putSchema(messageType, schema);
      // Two threads may both build a schema; the one that lost the race returns the winner's copy.
      if (previous != null) {
        return previous;
      }
    }
    return schema;
  }

  public ProtoSchema getSchemaFor(Object message) {
    return getSchema(message.getClass());
  }
}
