/*
 * Two scaling modes, FILL and FIT, chosen by callers as an enum value.
 */
package unnamed;

public enum ScaleType {
    FILL,
    FIT
}
