/*
 * Enum with a single constant, LAZY, naming an initialization mode.
 */
package unnamed;

public enum InitMode {
  LAZY
}
