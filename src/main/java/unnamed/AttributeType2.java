/*
 * Kinds of attribute values: scalars, their arrays, and extended attributes.
 */
package unnamed;

public enum AttributeType2 {
    STRING,
    BOOLEAN,
    LONG,
    DOUBLE,
    STRING_ARRAY,
    BOOLEAN_ARRAY,
    LONG_ARRAY,
    DOUBLE_ARRAY,
    EXTENDED_ATTRIBUTES
}
