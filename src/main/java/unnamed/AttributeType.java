package unnamed;

/**
 * Kinds of value an attribute can carry.
 */
public enum AttributeType {
    /** String attribute type. */
  STRING,
    /** Boolean attribute type.*/
  BOOLEAN,
    /** Long attribute type.*/
  LONG,
    /** Double attribute type.*/
  DOUBLE,
    /** Array attribute type.*/
  ARRAY,
    /** KeyValue attribute type.*/
  KEY_VALUE_LIST,
    /** Bytes attribute type.*/
  BYTES
}
