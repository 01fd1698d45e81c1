// Stand-in for an obfuscated attribute value type (OpenTelemetry-like AttributeType); only the members the copied code calls.
package unnamed;

public enum tx0Type { STRING, BOOLEAN }
