/*
 * Strength grades from POOR to EXCELLENT, with UNKNOWN declared last. ordinal() therefore ranks
 * UNKNOWN above EXCELLENT.
 */
package unnamed;

public enum PasswordStrength {
  POOR,
  MODERATE,
  GOOD,
  EXCELLENT,
  UNKNOWN
}
