/*
 * The two deployment environments, staging and production, as enum constants.
 */
package unnamed;

public enum Environment2 {
    STAGING,
    PRODUCTION
}
