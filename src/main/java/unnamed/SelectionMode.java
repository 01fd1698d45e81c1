/*
 * Three selection modes; getEntries returns an EnumEntries list built once from values() when the
 * class is initialized.
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SelectionMode {
  None,
  Selection,
  Cursor;

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Enum constants are created before this field, so values() already holds all three when it
   * runs.
   */
  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
