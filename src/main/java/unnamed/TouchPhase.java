/*
 * Four touch outcomes, plus a Kotlin EnumEntries view of values() built once at class load.
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TouchPhase {
  Up,
  Drag,
  Timeout,
  Cancel;

  private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }
}
