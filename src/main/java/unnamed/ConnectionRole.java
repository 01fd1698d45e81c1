/*
 * Three connection roles, each holding a lowercase string value; getEntries returns a Kotlin
 * EnumEntries built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ConnectionRole {
  Client("client"),
  Server("server"),
  None("none");

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String value;

  ConnectionRole(String value) {
    this.value = value;
  }

  @NotNull
  public final String getValue() {
    return this.value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
