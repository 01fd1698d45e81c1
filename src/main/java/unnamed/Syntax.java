package unnamed;

/** Enum describing the syntax for a proto file. */
public enum Syntax {
  /** Indicates proto2 syntax. */
  PROTO2,
  /** Indicates proto3 syntax. */
  PROTO3;
}
