/*
 * Three levels of how strongly a field is asked for: required, recommended or optional.
 */
package unnamed;

public enum FieldRequirement {
    REQUIRED,
    RECOMMENDED,
    OPTIONAL
}
